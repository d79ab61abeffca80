#!/usr/bin/env bash
# AAR handling for the Maven build (run by exec-maven-plugin in generate-sources, from the
# project root). See shared/docs/BUILD.md.
#
# Input:  target/aar-main.txt  AAR paths of scope compile/runtime, in Maven's resolution order
#         target/aar-test.txt  AAR paths of scope test only (e.g. androidx.test:monitor)
#         (both written by maven-dependency-plugin:build-classpath, ':'-separated)
# Output: target/classes       classes.jar (+ libs/*.jar) of every main AAR, unpacked
#         target/test-classes  the same for test-only AARs, and
#                              com/android/tools/test_config.properties for Robolectric
#         target/aar-res/<n>/  each AAR's res/, with two rewrites for aapt v1
#         target/generated-sources/r  R.java of the app, of app.player and of every library
#                              package whose AAR has a non-empty R.txt (aapt --extra-packages)
#         target/r-txt/R.txt, target/resources.ap_  (aapt's symbols and resource APK)
# Steps are skipped when their inputs have not changed since the last run.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
MANIFEST=$ROOT/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.ts.tseye
EXTRA_PACKAGES=app.player      # second R package that the app's code imports

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aar.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aar.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

read_list() {  # file -> one AAR path a line
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | grep -v '^$' || true
}
mapfile -t MAIN_AARS < <(read_list "$T/aar-main.txt")
mapfile -t TEST_AARS < <(read_list "$T/aar-test.txt")

# unpack_classes AAR DEST: classes.jar and libs/*.jar of one AAR into DEST
unpack_classes() {
  local aar=$1 dest=$2 tmp jar
  tmp=$(mktemp -d "$T/aar-tmp.XXXXXX")
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # a module-info.class would turn the output folder into a module; the manifest is noise.
    # unzip exits 11 and says "caution" when an exclude pattern matches nothing: not an error.
    rc=0; out=$(unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' '*module-info.class' 'META-INF/versions/*' -d "$dest" 2>&1) || rc=$?
    out=$(printf '%s\n' "$out" | grep -v '^caution: excluded filename not matched' || true)
    [ -z "$out" ] || printf '%s\n' "$out" >&2
    if [ $rc -ne 0 ] && [ $rc -ne 11 ]; then echo "aar.sh: unzip $jar failed ($rc)" >&2; exit 1; fi
  done
  rm -rf "$tmp"
}

stamp_of() { { printf '%s\n' "$@"; md5sum "$ROOT/.ci/aar.sh"; } | md5sum | cut -d' ' -f1; }

mkdir -p "$T/classes" "$T/test-classes"

# 1. classes ---------------------------------------------------------------------------
main_stamp=$(stamp_of "${MAIN_AARS[@]}")
if [ "$(cat "$T/classes/.aar-stamp" 2>/dev/null)" != "$main_stamp" ]; then
  for aar in "${MAIN_AARS[@]}"; do unpack_classes "$aar" "$T/classes"; done
  echo "$main_stamp" > "$T/classes/.aar-stamp"
  echo "aar.sh: unpacked ${#MAIN_AARS[@]} AARs into target/classes"
fi
test_stamp=$(stamp_of "${TEST_AARS[@]}")
if [ "$(cat "$T/test-classes/.aar-stamp" 2>/dev/null)" != "$test_stamp" ]; then
  for aar in "${TEST_AARS[@]}"; do unpack_classes "$aar" "$T/test-classes"; done
  echo "$test_stamp" > "$T/test-classes/.aar-stamp"
  echo "aar.sh: unpacked ${#TEST_AARS[@]} test AARs into target/test-classes"
fi

# 2. resources of the AARs, rewritten for aapt v1; library R packages --------------------
if [ "$(cat "$T/aar-res/.stamp" 2>/dev/null)" != "$main_stamp" ]; then
  rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
  : > "$T/aar-res/dirs.txt"; : > "$T/aar-res/packages.txt"
  n=0
  for aar in "${MAIN_AARS[@]}"; do
    n=$((n + 1))
    d=$T/aar-res/$n
    mkdir -p "$d"
    unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    if [ -s "$d/R.txt" ]; then
      pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      if [ -n "$pkg" ]; then echo "$pkg" >> "$T/aar-res/packages.txt"
      else echo "aar.sh: warning: no package in the manifest of $aar, no R generated for it" >&2; fi
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 refuses two spellings of newer AARs; same meaning, rewritten in this copy only:
      #   <id name="x"/>  ->  <item type="id" name="x"/>
      #   format="..." on <attr name="android:..."> (only legal inside declare-styleable) dropped
      find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
        s{<id(\s+)name="([^"]*)"\s*/>}{<item type="id"$1name="$2"/>}g;
        s{<id(\s+)name="([^"]*)"\s*>\s*</id>}{<item type="id"$1name="$2"/>}g;
        s{<attr\b[^>]*>}{ my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;'
      echo "$d/res" >> "$T/aar-res/dirs.txt"
    fi
  done
  echo "$main_stamp" > "$T/aar-res/.stamp"
fi

# 3. aapt, once ----------------------------------------------------------------------------
newest_input=$(find "$MANIFEST" "$ROOT/src/main/res" "$T/aar-res/.stamp" -newer "$T/resources.ap_" -print -quit 2>/dev/null || echo changed)
if [ ! -f "$T/resources.ap_" ] || [ ! -d "$T/generated-sources/r" ] || [ -n "$newest_input" ]; then
  pkgs=$(printf '%s\n' $EXTRA_PACKAGES $(cat "$T/aar-res/packages.txt") | grep -vx "$APP_PACKAGE" | awk '!seen[$0]++' | paste -sd: -)
  args=(package -f -m --auto-add-overlay --no-version-vectors
        -M "$MANIFEST" -I "$FRAMEWORK")
  [ -d "$ROOT/src/main/res" ] && args+=(-S "$ROOT/src/main/res")   # the app's res first: first -S wins
  while read -r r; do args+=(-S "$r"); done < "$T/aar-res/dirs.txt"
  rm -rf "$T/generated-sources/r" "$T/r-txt"
  mkdir -p "$T/generated-sources/r" "$T/r-txt"
  args+=(--extra-packages "$pkgs" -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_")
  aapt "${args[@]}"
  echo "aar.sh: aapt wrote R for $APP_PACKAGE and $(echo "$pkgs" | tr ':' '\n' | wc -l) more packages"
fi

# 4. Robolectric's test config ---------------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
