/*
 * Binds the media fragment layout: a LinearLayout root holding a filter area, two filter text
 * views and a RecyclerView. Both inflate methods inflate the layout and hand the root to bind.
 * bind finds the four children by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class MediaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ts0723llFilteArea;

  @NonNull
  public final RecyclerView ts0723Recycler;

  @NonNull
  public final BaseAc0723TextView ts0723TvFilteDevice;

  @NonNull
  public final BaseAc0723TextView ts0723TvFilteTime;

  private MediaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ts0723llFilteArea, @NonNull RecyclerView ts0723Recycler,
      @NonNull BaseAc0723TextView ts0723TvFilteDevice,
      @NonNull BaseAc0723TextView ts0723TvFilteTime) {
    this.rootView = rootView;
    this.ts0723llFilteArea = ts0723llFilteArea;
    this.ts0723Recycler = ts0723Recycler;
    this.ts0723TvFilteDevice = ts0723TvFilteDevice;
    this.ts0723TvFilteTime = ts0723TvFilteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the layout root, not the parent, comes back for bind.
    // The flag takes effect through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. A missing ts0723_ll_filte_area is reported before any later id is checked.
      id = R.id.ts0723_ll_filte_area;
      LinearLayout ts0723llFilteArea = rootView.findViewById(id);
      if (ts0723llFilteArea == null) {
        break missingId;
      }

      id = R.id.ts0723_recycler;
      RecyclerView ts0723Recycler = rootView.findViewById(id);
      if (ts0723Recycler == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_filte_device;
      BaseAc0723TextView ts0723TvFilteDevice = rootView.findViewById(id);
      if (ts0723TvFilteDevice == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_filte_time;
      BaseAc0723TextView ts0723TvFilteTime = rootView.findViewById(id);
      if (ts0723TvFilteTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given a view of
      // another type.
      return new MediaFragmentBinding((LinearLayout) rootView, ts0723llFilteArea, ts0723Recycler,
          ts0723TvFilteDevice, ts0723TvFilteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
