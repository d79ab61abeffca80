/*
 * Binds the lay_ts0723activity_select_channel layout, a LinearLayout root holding a back
 * ImageButton, a RecyclerView and a title bar with its text view. inflate always ends in bind, and
 * bind either returns a binding with all four children set or throws, so no field of a returned
 * binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class SelectChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Only the reference is stored; bind sets neither an adapter nor a layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseAc0723TextView titleText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  private SelectChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull BaseAc0723TextView titleText,
      @NonNull BaseAc0723RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so attaching can follow the flag below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ts0723activity_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChannelBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in field order; if ts0723_recycler is missing, the back button has been found,
    // id holds the recycler id, and neither title id is checked.
    missingId: {
      id = R.id.ts0723_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ts0723_recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView titleText = (BaseAc0723TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout titleLayout = (BaseAc0723RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new SelectChannelBinding((LinearLayout) rootView, backButton, recyclerView, titleText,
          titleLayout);
    }
    // The id left by the break becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
