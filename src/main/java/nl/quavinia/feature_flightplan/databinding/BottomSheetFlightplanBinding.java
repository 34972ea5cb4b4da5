/*
 * Binds the bottom_sheet_flightplan layout, exposing its ConstraintLayout root, two TextViews, a
 * LinearLayout, a RecyclerView and an included input layout. The inflate overloads create the view
 * tree and hand it to bind, which checks the children one by one in declaration order. The
 * included layout is wrapped in its own CoreIncludeItemInputBinding, so callers reach its inner
 * views through that object rather than a raw View.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.databinding.CoreIncludeItemInputBinding;
import nl.quavinia.feature_flightplan.R;

public final class BottomSheetFlightplanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included layout, not the included view itself.
   */
  public final CoreIncludeItemInputBinding includeInputName;

  public final LinearLayout llName;

  public final RecyclerView rvItems;

  public final TextView tvName;

  public final TextView tvTime;

  private BottomSheetFlightplanBinding(ConstraintLayout rootView,
      CoreIncludeItemInputBinding includeInputName, LinearLayout llName, RecyclerView rvItems,
      TextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.includeInputName = includeInputName;
    this.llName = llName;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view is neither attached nor given container layout params.
   */
  public static BottomSheetFlightplanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFlightplanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // because the view is then added to it explicitly.
    View root = inflater.inflate(R.layout.bottom_sheet_flightplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFlightplanBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.includeInputName;
      View includeInputName = ViewBindings.findChildViewById(rootView, id);
      if (includeInputName == null) {
        break missingId;
      }
      // The included view is converted as soon as it is found, so this nested bind runs before
      // llName, rvItems, tvName and tvTime are checked.
      CoreIncludeItemInputBinding binding_includeInputName = CoreIncludeItemInputBinding.bind(includeInputName);

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout or this cast fails.
      return new BottomSheetFlightplanBinding((ConstraintLayout) rootView, binding_includeInputName,
          llName, rvItems, tvName, tvTime);
    }
    // id still holds the last lookup, which is the missing one; if llName is absent, the message
    // names llName even though includeInputName was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
