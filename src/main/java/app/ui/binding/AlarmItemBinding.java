/*
 * Binds the one alarm row layout, a ConstraintLayout holding an ImageView, a RoundedImageView and
 * two BaseAc0723TextView views, into final fields that are set once in the private constructor.
 * Callers either inflate the row through inflate, which ends in bind, or pass an existing row view
 * straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ts.tseye.R;

public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RoundedImageView videoImage;

  @NonNull
  public final BaseAc0723TextView dateText;

  @NonNull
  public final BaseAc0723TextView descText;

  private AlarmItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectImage,
      @NonNull RoundedImageView videoImage, @NonNull BaseAc0723TextView dateText,
      @NonNull BaseAc0723TextView descText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.videoImage = videoImage;
    this.dateText = dateText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching, and
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true
    // or addView throws.
    View root = inflater.inflate(R.layout.lay_ts0723item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first of the four ids
    // that was not found; a row lacking ts0723_tv_date exits with id set to that id, and
    // ts0723_tv_desc is never checked.
    missingId: {
      id = R.id.ts0723_iv_select;
      ImageView selectImage = (ImageView) rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ts0723_iv_video;
      RoundedImageView videoImage = (RoundedImageView) rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_date;
      BaseAc0723TextView dateText = (BaseAc0723TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_desc;
      BaseAc0723TextView descText = (BaseAc0723TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the given root is not a ConstraintLayout, even
      // after all four children were found.
      return new AlarmItemBinding((ConstraintLayout) rootView, selectImage, videoImage, dateText,
          descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
