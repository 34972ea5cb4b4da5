/*
 * Binds the flightplan_approval_spacer_list_item layout, which exposes only its FrameLayout root.
 * bind does no child lookups; it only checks the root for null and casts it.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanApprovalSpacerListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FlightplanApprovalSpacerListItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FlightplanApprovalSpacerListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanApprovalSpacerListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flightplan_approval_spacer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanApprovalSpacerListItemBinding bind(View rootView) {
    // An explicit check, because the cast below would let a null through as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FlightplanApprovalSpacerListItemBinding((FrameLayout) rootView);
  }
}
