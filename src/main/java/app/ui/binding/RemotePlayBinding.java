/*
 * Connects twenty-one typed fields to their views: playback buttons, a playback layout, a seek
 * time bar, status and title text, and a date tab layout inside a horizontal scroll view. The
 * layout is inflated detached, optionally added to parent, and bind then resolves every id in
 * declaration order before the private constructor stores the references. Widget types come from
 * the platform, a tab layout library and Ac0723 classes, and each id must resolve to a view of
 * exactly the cast class or a subclass. The binding only holds references and drives no playback
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

/**
 * A view binding class for the layout file "remote_play_fragment".
 * <p>
 * It contains fields corresponding to each view that has an ID in the layout file.
 */
public final class RemotePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addButton and subButton are typed as BaseAc0723TextView while the other buttons are
   * ImageButton or Button; the field type is what bind casts to, so changing the widget in the
   * layout means changing it here as well.
   */
  @NonNull
  public final BaseAc0723TextView addButton;

  @NonNull
  public final BaseAc0723TextView subButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * bottomView and centerMenu are LinearLayout containers; holding them lets callers show or hide
   * whole groups of controls at once.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageButton fastButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final Button selectChannelButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final LinearLayout centerMenu;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton snapButton;

  @NonNull
  public final ImageView menuImage;

  /**
   * Ac0723PlayBackLayout and Ac0723SeekTimeBar are custom classes, so the layout must declare
   * those exact types for the casts in bind to pass.
   */
  @NonNull
  public final Ac0723PlayBackLayout playBackLayout;

  @NonNull
  public final Ac0723SeekTimeBar seekBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView playStatusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView dateSelectImage;

  @NonNull
  public final TextView fastText;

  /**
   * dateTabLayout and tabScrollView are resolved separately; both ids must exist even if the tab
   * layout sits inside the scroll view.
   */
  @NonNull
  public final CommonTabLayout dateTabLayout;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  private RemotePlayBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc0723TextView addButton, @NonNull BaseAc0723TextView subButton,
      @NonNull ImageButton backButton, @NonNull LinearLayout bottomView,
      @NonNull ImageButton fastButton, @NonNull ImageButton playButton,
      @NonNull Button selectChannelButton, @NonNull ImageButton voiceButton,
      @NonNull LinearLayout centerMenu, @NonNull ImageButton recordButton,
      @NonNull ImageButton snapButton, @NonNull ImageView menuImage,
      @NonNull Ac0723PlayBackLayout playBackLayout, @NonNull Ac0723SeekTimeBar seekBar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView playStatusText,
      @NonNull TextView titleText, @NonNull ImageView dateSelectImage, @NonNull TextView fastText,
      @NonNull CommonTabLayout dateTabLayout,
      @NonNull HorizontalScrollView tabScrollView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.subButton = subButton;
    this.backButton = backButton;
    this.bottomView = bottomView;
    this.fastButton = fastButton;
    this.playButton = playButton;
    this.selectChannelButton = selectChannelButton;
    this.voiceButton = voiceButton;
    this.centerMenu = centerMenu;
    this.recordButton = recordButton;
    this.snapButton = snapButton;
    this.menuImage = menuImage;
    this.playBackLayout = playBackLayout;
    this.seekBar = seekBar;
    this.titleLayout = titleLayout;
    this.playStatusText = playStatusText;
    this.titleText = titleText;
    this.dateSelectImage = dateSelectImage;
    this.fastText = fastText;
    this.dateTabLayout = dateTabLayout;
    this.tabScrollView = tabScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is not attached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied below through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.remote_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotePlayBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block replaces twenty-one nested checks; if id__seekbar is missing, the first
    // thirteen lookups succeed, the fourteenth returns null, id keeps the seek bar id, and the
    // last seven ids are never checked.
    missingId: {
      id = R.id.btn_add;
      BaseAc0723TextView addButton = (BaseAc0723TextView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      BaseAc0723TextView subButton = (BaseAc0723TextView) rootView.findViewById(id);
      if (subButton == null) {
        break missingId;
      }

      // Ids in this file use mixed prefixes such as btn_, id__, id__id__, img_, playback_ and
      // tab_, and each must match the layout exactly as written.
      id = R.id.id__back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__bottom_view;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.id__btn_fast;
      ImageButton fastButton = (ImageButton) rootView.findViewById(id);
      if (fastButton == null) {
        break missingId;
      }

      id = R.id.id__btn_play;
      ImageButton playButton = (ImageButton) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.id__btn_select_ch;
      Button selectChannelButton = (Button) rootView.findViewById(id);
      if (selectChannelButton == null) {
        break missingId;
      }

      id = R.id.id__btn_voice;
      ImageButton voiceButton = (ImageButton) rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout centerMenu = (LinearLayout) rootView.findViewById(id);
      if (centerMenu == null) {
        break missingId;
      }

      id = R.id.id__id__btn_record;
      ImageButton recordButton = (ImageButton) rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      ImageButton snapButton = (ImageButton) rootView.findViewById(id);
      if (snapButton == null) {
        break missingId;
      }

      id = R.id.id__menu_btn1;
      ImageView menuImage = (ImageView) rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.id__play_layout;
      // A view with this id that is not an Ac0723PlayBackLayout fails with a ClassCastException
      // here rather than with the missing-view message.
      Ac0723PlayBackLayout playBackLayout = (Ac0723PlayBackLayout) rootView.findViewById(id);
      if (playBackLayout == null) {
        break missingId;
      }

      id = R.id.id__seekbar;
      Ac0723SeekTimeBar seekBar = (Ac0723SeekTimeBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.id__tv_play_status;
      TextView playStatusText = (TextView) rootView.findViewById(id);
      if (playStatusText == null) {
        break missingId;
      }

      id = R.id.id__tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView dateSelectImage = (ImageView) rootView.findViewById(id);
      if (dateSelectImage == null) {
        break missingId;
      }

      id = R.id.playback_fast;
      TextView fastText = (TextView) rootView.findViewById(id);
      if (fastText == null) {
        break missingId;
      }

      id = R.id.tab_date;
      // Cast to CommonTabLayout from the tab layout library; a platform TabLayout with this id
      // would not pass.
      CommonTabLayout dateTabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (dateTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_HorizontalScrollView;
      HorizontalScrollView tabScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (tabScrollView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all children are found, so a wrong root type
      // is reported last.
      return new RemotePlayBinding((LinearLayout) rootView, addButton, subButton, backButton,
          bottomView, fastButton, playButton, selectChannelButton, voiceButton, centerMenu,
          recordButton, snapButton, menuImage, playBackLayout, seekBar, titleLayout, playStatusText,
          titleText, dateSelectImage, fastText, dateTabLayout, tabScrollView);
    }
    // Turns the failing id into its full resource name for the NullPointerException message, so
    // the log shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
