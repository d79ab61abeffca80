/*
 * Binds the video playback layout, a BaseAc0723RelativeLayout root holding nine children. These
 * are a play container, a bottom bar, back and play buttons, a SeekBar, a SurfaceView, a title
 * layout, and name and time texts. The inflate methods inflate the layout detached, add it to the
 * parent if asked, and pass the root to bind. bind finds the nine children by id in field order
 * and stops at the first absent one, throwing a NullPointerException with its resource name.
 * Otherwise it returns a binding whose fields are all set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final BaseAc0723RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final ImageButton ts0723IvPlay;

  @NonNull
  public final SeekBar ts0723SeekBar;

  @NonNull
  public final SurfaceView ts0723SvMainSurface;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  @NonNull
  public final BaseAc0723TextView ts0723TvName;

  @NonNull
  public final BaseAc0723TextView ts0723TvTime;

  private VideoViewBinding(@NonNull BaseAc0723RelativeLayout rootView,
      @NonNull FrameLayout flPlayView, @NonNull LinearLayout llBottom,
      @NonNull ImageButton ts0723BackBtn, @NonNull ImageButton ts0723IvPlay,
      @NonNull SeekBar ts0723SeekBar, @NonNull SurfaceView ts0723SvMainSurface,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout, @NonNull BaseAc0723TextView ts0723TvName,
      @NonNull BaseAc0723TextView ts0723TvTime) {
    this.rootView = rootView;
    this.flPlayView = flPlayView;
    this.llBottom = llBottom;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723IvPlay = ts0723IvPlay;
    this.ts0723SeekBar = ts0723SeekBar;
    this.ts0723SvMainSurface = ts0723SvMainSurface;
    this.ts0723TitleLayout = ts0723TitleLayout;
    this.ts0723TvName = ts0723TvName;
    this.ts0723TvTime = ts0723TvTime;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the layout file are not applied as layout
    // params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that it returns the root for bind. The
    // flag is applied by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.lay_ts0723ac_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up through the whole tree under rootView, and the order fixes which id is
      // reported. If fl_play_view and ts0723_tv_time are both absent, the message names
      // fl_play_view.
      id = R.id.fl_play_view;
      FrameLayout flPlayView = rootView.findViewById(id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_iv_play;
      ImageButton ts0723IvPlay = rootView.findViewById(id);
      if (ts0723IvPlay == null) {
        break missingId;
      }

      id = R.id.ts0723_seekBar;
      SeekBar ts0723SeekBar = rootView.findViewById(id);
      if (ts0723SeekBar == null) {
        break missingId;
      }

      id = R.id.ts0723_sv_main_surface;
      // findViewById casts to the declared type, so a view under this id that is not a SurfaceView
      // throws ClassCastException rather than the missing-view message.
      SurfaceView ts0723SvMainSurface = rootView.findViewById(id);
      if (ts0723SvMainSurface == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout ts0723TitleLayout = rootView.findViewById(id);
      if (ts0723TitleLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_name;
      BaseAc0723TextView ts0723TvName = rootView.findViewById(id);
      if (ts0723TvName == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_time;
      BaseAc0723TextView ts0723TvTime = rootView.findViewById(id);
      if (ts0723TvTime == null) {
        break missingId;
      }

      // The root's type is checked only after all nine lookups pass; a root of another type throws
      // ClassCastException here.
      return new VideoViewBinding((BaseAc0723RelativeLayout) rootView, flPlayView, llBottom,
          ts0723BackBtn, ts0723IvPlay, ts0723SeekBar, ts0723SvMainSurface, ts0723TitleLayout,
          ts0723TvName, ts0723TvTime);
    }
    // Every step assigns id before its search, so id here is the one that failed, and
    // getResourceName expands it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
