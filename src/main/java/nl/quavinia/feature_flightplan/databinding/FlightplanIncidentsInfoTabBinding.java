/*
 * Exposes the single list of the incidents info tab as a typed field. The inflate overloads build
 * the tree detached, optionally add it to a parent and pass it to bind. bind finds rvItems or
 * throws with that id's resource name.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on flightplan_incidents_info_tab: a FrameLayout root with the required rvItems.
 */
public final class FlightplanIncidentsInfoTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  private FlightplanIncidentsInfoTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanIncidentsInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller receives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanIncidentsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root that bind casts.
    View root = inflater.inflate(R.layout.flightplan_incidents_info_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanIncidentsInfoTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // When rvItems is missing, the break skips construction and reaches the throw after the block.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails with a ClassCastException.
      return new FlightplanIncidentsInfoTabBinding((FrameLayout) rootView, rvItems);
    }
    // The message ends with a resource name of the form package:id/rvItems, taken from the id last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
