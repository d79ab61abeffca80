/*
 * Binds a small layout of a title text and a SeekBar under a LinearLayout root. inflate hands the
 * root to bind, which requires both children. If either is absent, bind reports the first missing
 * id in a NullPointerException, checking dialog_seek before dialog_title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class SeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar dialogSeek;

  @NonNull
  public final BaseAc0723TextView dialogTitle;

  private SeekViewBinding(@NonNull LinearLayout rootView, @NonNull SeekBar dialogSeek,
      @NonNull BaseAc0723TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogSeek = dialogSeek;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the LinearLayout root itself is returned. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_seek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches descendants as well as the root, so dialog_seek need not be a direct
      // child.
      id = R.id.dialog_seek;
      SeekBar dialogSeek = rootView.findViewById(id);
      if (dialogSeek == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      BaseAc0723TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SeekViewBinding((LinearLayout) rootView, dialogSeek, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
