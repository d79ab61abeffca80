/*
 * Binds the QR setup layout, whose BaseAc0723RelativeLayout root holds a back button, an image
 * view, a title text and a title layout. The inflate methods inflate the layout detached, add it
 * to the parent if asked, then call bind. bind finds each child by id. It either returns a binding
 * with all four references set or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class QrSetBinding implements ViewBinding {
  @NonNull
  private final BaseAc0723RelativeLayout rootView;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final ImageView ts0723GifConfigDevice;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  private QrSetBinding(@NonNull BaseAc0723RelativeLayout rootView,
      @NonNull ImageButton ts0723BackBtn, @NonNull ImageView ts0723GifConfigDevice,
      @NonNull BaseAc0723TextView ts0723Title, @NonNull BaseAc0723RelativeLayout ts0723TitleLayout) {
    this.rootView = rootView;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723GifConfigDevice = ts0723GifConfigDevice;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ts0723activity_qrset3, parent, false);
    // Adding the view here, rather than through the inflater, keeps the returned view the layout
    // root. A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_gif_config_device;
      ImageView ts0723GifConfigDevice = rootView.findViewById(id);
      if (ts0723GifConfigDevice == null) {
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

      // If the passed root is not a BaseAc0723RelativeLayout, this cast throws ClassCastException
      // even though all four lookups passed.
      return new QrSetBinding((BaseAc0723RelativeLayout) rootView, ts0723BackBtn,
          ts0723GifConfigDevice, ts0723Title, ts0723TitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
