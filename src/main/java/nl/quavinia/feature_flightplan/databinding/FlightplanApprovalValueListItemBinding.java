/*
 * Binds the flightplan_approval_value_list_item layout to a LinearLayoutCompat root and two
 * TextViews, tvTitle and tvValue. The inflate overloads create the view tree and pass it to bind.
 * bind resolves both ids in order and fails fast with the first missing one, so a constructed
 * instance never holds a null view.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanApprovalValueListItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView tvTitle;

  public final TextView tvValue;

  private FlightplanApprovalValueListItemBinding(LinearLayoutCompat rootView, TextView tvTitle,
      TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent-derived layout params; the caller must add it to a
   * hierarchy.
   */
  public static FlightplanApprovalValueListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanApprovalValueListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the item view and not the parent;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.flightplan_approval_value_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanApprovalValueListItemBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new FlightplanApprovalValueListItemBinding((LinearLayoutCompat) rootView, tvTitle,
          tvValue);
    }
    // id names the failed lookup: tvTitle if the first search fails, otherwise tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
