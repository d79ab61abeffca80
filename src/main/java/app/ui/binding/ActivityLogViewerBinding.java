/*
 * Gives typed access to the views of the activity_log_viewer layout. Callers either call inflate,
 * which builds the tree and then binds it, or pass an already inflated tree to bind. Both routes
 * end in the private constructor, so every instance holds all nine child views plus the
 * LinearLayout root. The binding keeps no other state and adds no behavior to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.ts.tseye.R;

public final class ActivityLogViewerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final Button stopLogButton;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityLogViewerBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView titleText,
      @NonNull BaseAc0723RelativeLayout titleLayout, @NonNull ImageView gifImage,
      @NonNull ScrollView logScrollView, @NonNull TextView logText,
      @NonNull Button stopLogButton) {
    this.root = root;
    this.backButton = backButton;
    this.text1 = text1;
    this.text2 = text2;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.gifImage = gifImage;
    this.logScrollView = logScrollView;
    this.logText = logText;
    this.stopLogButton = stopLogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching is done explicitly below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view, and no
    // later lookups run. For example, if the back button and both text views are found but
    // id__title is not, id holds R.id.id__title when the block exits.
    missingId: {
      id = R.id.id__back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__et1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id__title_layout;
      BaseAc0723RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.img_gif;
      ImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.log_scrollView;
      ScrollView logScrollView = rootView.findViewById(id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.log_text_view;
      TextView logText = rootView.findViewById(id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.stop_log_button;
      Button stopLogButton = rootView.findViewById(id);
      if (stopLogButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ActivityLogViewerBinding((LinearLayout) rootView, backButton, text1, text2,
          titleText, titleLayout, gifImage, logScrollView, logText, stopLogButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
