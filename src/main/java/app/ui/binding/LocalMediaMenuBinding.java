/*
 * Binds the lay_ts0723menu_local_media layout, a BaseAc0723RelativeLayout root with four
 * BaseAc0723TextView entries and one view kept as a plain View. bind requires all five ids to be
 * present under the root and throws a NullPointerException naming the first missing one, so
 * callers get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class LocalMediaMenuBinding implements ViewBinding {
  @NonNull
  private final BaseAc0723RelativeLayout rootView;

  @NonNull
  public final BaseAc0723TextView cancelText;

  @NonNull
  public final BaseAc0723TextView deleteText;

  /**
   * Typed as plain View, so the layout may use any widget for ts0723_edit_li, and code reading
   * this field needs its own cast to reach widget-specific methods.
   */
  @NonNull
  public final View editLiView;

  @NonNull
  public final BaseAc0723TextView selectText;

  @NonNull
  public final BaseAc0723TextView shareText;

  private LocalMediaMenuBinding(@NonNull BaseAc0723RelativeLayout rootView,
      @NonNull BaseAc0723TextView cancelText, @NonNull BaseAc0723TextView deleteText,
      @NonNull View editLiView, @NonNull BaseAc0723TextView selectText,
      @NonNull BaseAc0723TextView shareText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.editLiView = editLiView;
    this.selectText = selectText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723menu_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMediaMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing, the exception reports the
      // earliest of them.
      id = R.id.ts0723_edit_cancle;
      BaseAc0723TextView cancelText = (BaseAc0723TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ts0723_edit_delete;
      BaseAc0723TextView deleteText = (BaseAc0723TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.ts0723_edit_li;
      // No cast here, so this lookup can only fail by returning null, never by a
      // ClassCastException.
      View editLiView = rootView.findViewById(id);
      if (editLiView == null) {
        break missingId;
      }

      id = R.id.ts0723_edit_select;
      BaseAc0723TextView selectText = (BaseAc0723TextView) rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.ts0723_edit_share;
      BaseAc0723TextView shareText = (BaseAc0723TextView) rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      return new LocalMediaMenuBinding((BaseAc0723RelativeLayout) rootView, cancelText, deleteText,
          editLiView, selectText, shareText);
    }
    // Reached only via break; id names the view that was not found and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
