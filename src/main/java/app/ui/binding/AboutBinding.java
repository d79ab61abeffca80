/*
 * Wraps the about-screen layout as a ViewBinding that holds direct references to its LinearLayout
 * root and seven child views. Callers either use one of the two inflate methods, which end in
 * bind, or pass an already inflated view to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the instance
 * through the private constructor, so a constructed binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class AboutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final BaseAc0723TextView ts0723Server;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  @NonNull
  public final BaseAc0723TextView ts0723TvShowpro;

  @NonNull
  public final BaseAc0723TextView ts0723TvUpdate;

  @NonNull
  public final BaseAc0723TextView ts0723Version;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ts0723BackBtn,
      @NonNull BaseAc0723TextView ts0723Server, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout,
      @NonNull BaseAc0723TextView ts0723TvShowpro, @NonNull BaseAc0723TextView ts0723TvUpdate,
      @NonNull BaseAc0723TextView ts0723Version) {
    this.rootView = rootView;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723Server = ts0723Server;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
    this.ts0723TvShowpro = ts0723TvShowpro;
    this.ts0723TvUpdate = ts0723TvUpdate;
    this.ts0723Version = ts0723Version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // while a non-null parent still lets it build suitable layout params. A true attachToParent
    // needs a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.lay_ts0723activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported. If both
      // ts0723_server and ts0723_version are absent, the exception names ts0723_server.
      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_server;
      BaseAc0723TextView ts0723Server = rootView.findViewById(id);
      if (ts0723Server == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView ts0723Title = rootView.findViewById(id);
      if (ts0723Title == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout ts0723TitleLayout = rootView.findViewById(id);
      if (ts0723TitleLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_showpro;
      BaseAc0723TextView ts0723TvShowpro = rootView.findViewById(id);
      if (ts0723TvShowpro == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_update;
      BaseAc0723TextView ts0723TvUpdate = rootView.findViewById(id);
      if (ts0723TvUpdate == null) {
        break missingId;
      }

      id = R.id.ts0723_version;
      BaseAc0723TextView ts0723Version = rootView.findViewById(id);
      if (ts0723Version == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new AboutBinding((LinearLayout) rootView, ts0723BackBtn, ts0723Server, ts0723Title,
          ts0723TitleLayout, ts0723TvShowpro, ts0723TvUpdate, ts0723Version);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
