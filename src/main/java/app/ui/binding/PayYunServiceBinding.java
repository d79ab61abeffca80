/*
 * Binds the five child views of the lay_ts0723activity_pay_yun_service layout, including a
 * WebView, to typed fields under a LinearLayout root. inflate builds the tree and binds it. bind
 * resolves each view by ID and passes them to the private constructor, throwing with the resource
 * name of the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class PayYunServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc0723TextView checkOrderText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  @NonNull
  public final BaseAc0723TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private PayYunServiceBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull BaseAc0723TextView checkOrderText, @NonNull BaseAc0723RelativeLayout titleLayout,
      @NonNull BaseAc0723TextView titleText, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.checkOrderText = checkOrderText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayYunServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_ts0723activity_pay_yun_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayYunServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the view that failed. For
    // example, if ts0723_check_order is absent, only the back button has been found, and the
    // message names ts0723_check_order.
    missingId: {
      id = R.id.ts0723_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ts0723_check_order;
      BaseAc0723TextView checkOrderText = rootView.findViewById(id);
      if (checkOrderText == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ts0723_tx_title;
      BaseAc0723TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ts0723_webview;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new PayYunServiceBinding((LinearLayout) rootView, backButton, checkOrderText,
          titleLayout, titleText, webView);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
