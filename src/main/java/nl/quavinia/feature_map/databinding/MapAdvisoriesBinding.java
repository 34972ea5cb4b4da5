/*
 * Gives typed access to the map_advisories layout: a ConstraintLayout root with two ImageViews, a
 * LinearLayoutCompat, a RecyclerView and a TextView. inflate always routes through bind, which
 * resolves the five children by id in a fixed order. The binding is built only when every child is
 * found; otherwise bind throws before any binding exists.
 */
package nl.quavinia.feature_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_map.R;

public final class MapAdvisoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayoutCompat llWarning;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvWarning;

  private MapAdvisoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivWarning, @NonNull LinearLayoutCompat llWarning,
      @NonNull RecyclerView rvItems, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivWarning = ivWarning;
    this.llWarning = llWarning;
    this.rvItems = rvItems;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAdvisoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it without attaching the
   * root. The explicit addView then attaches it, which needs a non-null parent.
   */
  @NonNull
  public static MapAdvisoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_advisories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAdvisoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup is generic, so assigning its result to ImageView, LinearLayoutCompat and so on
    // is a cast. A child with the right id but the wrong class throws ClassCastException here
    // rather than the missing-view error.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayoutCompat llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a view whose
      // root is another type.
      return new MapAdvisoriesBinding((ConstraintLayout) rootView, ivArrow, ivWarning, llWarning,
          rvItems, tvWarning);
    }
    // Example: if ivArrow and ivWarning are found but llWarning is not, id still holds
    // R.id.llWarning and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
