/*
 * Binds the views of the lay_ts0723fragment_cloud layout, including a nested binding for an
 * included select-tab view. inflate creates the tree and calls bind. bind resolves eight child
 * views by ID, wraps the ninth through SelectTabBinding.bind, and passes them with the cast root
 * to the private constructor. A missing view stops binding with an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.VideoLayout;
import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ts.tseye.R;

public final class CloudFragmentBinding implements ViewBinding {
  @NonNull
  private final BaseAc0723RelativeLayout root;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoLayout videoPlayer;

  @NonNull
  public final Ac0723PlayBackLayout playBackLayout;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final BaseAc0723RelativeLayout videosLayout;

  /**
   * Unlike the other fields this holds a binding rather than a view, so the included layout's
   * views are reached through it.
   */
  @NonNull
  public final SelectTabBinding selectTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseAc0723TextView titleText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private CloudFragmentBinding(@NonNull BaseAc0723RelativeLayout root,
      @NonNull FrameLayout videoFrame, @NonNull VideoLayout videoPlayer,
      @NonNull Ac0723PlayBackLayout playBackLayout, @NonNull RecyclerView videoList,
      @NonNull BaseAc0723RelativeLayout videosLayout, @NonNull SelectTabBinding selectTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseAc0723TextView titleText,
      @NonNull BaseAc0723RelativeLayout titleLayout) {
    this.root = root;
    this.videoFrame = videoFrame;
    this.videoPlayer = videoPlayer;
    this.playBackLayout = playBackLayout;
    this.videoList = videoList;
    this.videosLayout = videosLayout;
    this.selectTab = selectTab;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_ts0723fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break leaves id naming the first view not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.ts0723_iv_video;
      FrameLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.ts0723_player;
      VideoLayout videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.ts0723_playlayout;
      Ac0723PlayBackLayout playBackLayout = rootView.findViewById(id);
      if (playBackLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_recyclerView;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.ts0723_rl_videos;
      BaseAc0723RelativeLayout videosLayout = rootView.findViewById(id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_select_tab;
      // Fetched as a plain View, because only the nested binding needs its concrete type.
      View selectTab = rootView.findViewById(id);
      if (selectTab == null) {
        break missingId;
      }
      // Bound right after the null check and before the remaining lookups, so a later missing view
      // discards this nested binding along with the exception. Nothing here catches an exception
      // from SelectTabBinding.bind, so it reaches the caller without the missing-ID message below.
      SelectTabBinding binding_selectTab = SelectTabBinding.bind(selectTab);

      id = R.id.ts0723_srl;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a BaseAc0723RelativeLayout.
      return new CloudFragmentBinding((BaseAc0723RelativeLayout) rootView, videoFrame, videoPlayer,
          playBackLayout, videoList, videosLayout, binding_selectTab, refreshLayout, titleText,
          titleLayout);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
