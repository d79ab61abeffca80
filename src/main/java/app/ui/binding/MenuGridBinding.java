/*
 * Wraps the menu grid layout's single view without any ID lookups. bind only checks for null and
 * casts, and both inflate overloads lead into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ts.tseye.R;

import java.util.Objects;

/**
 * Binding for the menu grid layout, whose root view is itself the RecyclerView.
 */
public final class MenuGridBinding implements ViewBinding {

  @NonNull
  private final RecyclerView root;

  /**
   * Holds the same instance as root, giving callers a named field alongside getRoot.
   */
  @NonNull public final RecyclerView list;

  private MenuGridBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static MenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lay_ts0723layout_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGridBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // tried. A root that is not a RecyclerView throws ClassCastException, so this bind has no
    // missing-ID message.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView list = (RecyclerView) rootView;
    return new MenuGridBinding(list, list);
  }
}
