/*
 * Binds the flightplan_desc_list_item layout: a ConstraintLayout root with two ImageViews, ivArrow
 * and ivIcon, and two TextViews, tvDesc and tvTitle. inflate builds the view tree and bind looks
 * up the four ids in that order. The private constructor runs only after all four are found, so
 * each public field is non-null.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanDescListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  public final TextView tvTitle;

  /**
   * Reached only from bind, after all four arguments have been checked.
   */
  private FlightplanDescListItemBinding(ConstraintLayout rootView, ImageView ivArrow,
      ImageView ivIcon, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view is detached and its layout params come only from the layout
   * itself.
   */
  public static FlightplanDescListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanDescListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; the parent, if given, is used
    // only for layout params until addView below.
    View root = inflater.inflate(R.layout.flightplan_desc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanDescListItemBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FlightplanDescListItemBinding((ConstraintLayout) rootView, ivArrow, ivIcon, tvDesc,
          tvTitle);
    }
    // Because lookups stop at the first failure, only one missing id is reported; if both tvDesc
    // and tvTitle are absent, the message names tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
