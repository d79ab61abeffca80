/*
 * Binds the country selection layout, a ConstraintLayout root with one SelectView child reached
 * through cityView. With only one child, bind uses no labeled block. It throws at once when
 * city_view is missing, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cretin.tools.select.view.SelectView;
import com.ts.tseye.R;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectView cityView;

  private SelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectView cityView) {
    this.rootView = rootView;
    this.cityView = cityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is returned. Attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    int id = R.id.city_view;
    SelectView cityView = rootView.findViewById(id);
    if (cityView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
    return new SelectCountryBinding((ConstraintLayout) rootView, cityView);
  }
}
