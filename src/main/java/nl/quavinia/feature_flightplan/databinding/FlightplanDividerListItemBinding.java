/*
 * Wraps the flightplan_divider_list_item layout, whose root is a bare View, in a ViewBinding.
 * inflate creates the view and passes it to bind, which only checks it for null and stores it.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on flightplan_divider_list_item: a single plain View with no children.
 */
public final class FlightplanDividerListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FlightplanDividerListItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanDividerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanDividerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params;
    // attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.flightplan_divider_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanDividerListItemBinding bind(@NonNull View rootView) {
    // bind's only check, because no child lookups follow; any View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FlightplanDividerListItemBinding((View) rootView);
  }
}
