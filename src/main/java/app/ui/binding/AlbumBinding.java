/*
 * Holds typed references to the views of the lay_ts0723fragment_album layout: a LinearLayout root
 * containing a FrameLayout, an ImageButton, a BaseAc0723RelativeLayout, a CommonTabLayout and a
 * ViewPager. Both inflate overloads build the view tree and hand it to bind. bind finds each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. Instances are created only by bind, so every public field is set
 * once and is never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

public final class AlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ts0723FlTab;

  @NonNull
  public final ImageButton ts0723IbEdit;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723RlMenuLocalMedia;

  @NonNull
  public final CommonTabLayout ts0723TabLayout;

  @NonNull
  public final ViewPager ts0723ViewPager;

  private AlbumBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ts0723FlTab,
      @NonNull ImageButton ts0723IbEdit,
      @NonNull BaseAc0723RelativeLayout ts0723RlMenuLocalMedia,
      @NonNull CommonTabLayout ts0723TabLayout, @NonNull ViewPager ts0723ViewPager) {
    this.rootView = rootView;
    this.ts0723FlTab = ts0723FlTab;
    this.ts0723IbEdit = ts0723IbEdit;
    this.ts0723RlMenuLocalMedia = ts0723RlMenuLocalMedia;
    this.ts0723TabLayout = ts0723TabLayout;
    this.ts0723ViewPager = ts0723ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayout. After the
    // one-argument inflate it has no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind runs on the layout's own root
    // and not on the parent that inflate would otherwise return. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.lay_ts0723fragment_album, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break reports the view that failed. Lookups
      // run in this fixed order, so if ts0723_fl_tab and ts0723_viewPager were both absent, the
      // message would name ts0723_fl_tab.
      id = R.id.ts0723_fl_tab;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class makes the cast throw ClassCastException instead of the missing-view error.
      FrameLayout ts0723FlTab = (FrameLayout) rootView.findViewById(id);
      if (ts0723FlTab == null) {
        break missingId;
      }

      id = R.id.ts0723_ib_edit;
      ImageButton ts0723IbEdit = (ImageButton) rootView.findViewById(id);
      if (ts0723IbEdit == null) {
        break missingId;
      }

      id = R.id.ts0723_rl_menu_local_media;
      BaseAc0723RelativeLayout ts0723RlMenuLocalMedia = (BaseAc0723RelativeLayout) rootView.findViewById(id);
      if (ts0723RlMenuLocalMedia == null) {
        break missingId;
      }

      id = R.id.ts0723_tabLayout;
      CommonTabLayout ts0723TabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (ts0723TabLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_viewPager;
      ViewPager ts0723ViewPager = (ViewPager) rootView.findViewById(id);
      if (ts0723ViewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root itself must be a LinearLayout or
      // this cast throws.
      return new AlbumBinding((LinearLayout) rootView, ts0723FlTab, ts0723IbEdit,
          ts0723RlMenuLocalMedia, ts0723TabLayout, ts0723ViewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The local variable can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
