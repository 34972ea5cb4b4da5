/*
 * Exposes the incidents documents tab's list and its no-data text as typed fields. The inflate
 * overloads produce a detached root, optionally add it to a parent and then call bind. bind checks
 * rvItems and then tvNoData, returning the binding only if both exist and otherwise throwing with
 * the first missing id.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on flightplan_incidents_documents_tab: the document list and its empty-state text.
 */
public final class FlightplanIncidentsDocumentsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNoData;

  private FlightplanIncidentsDocumentsTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanIncidentsDocumentsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanIncidentsDocumentsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value for bind, even
    // when a parent is given for layout params.
    View root = inflater.inflate(R.layout.flightplan_incidents_documents_tab, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanIncidentsDocumentsTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order; a break on the first null one leads to the throw, so only
    // that id is reported.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Checked only after rvItems is found; if both are missing, the error names rvItems and not
      // this view.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FlightplanIncidentsDocumentsTabBinding((FrameLayout) rootView, rvItems, tvNoData);
    }
    // Example: with rvItems present and tvNoData missing, id holds R.id.tvNoData, and the message
    // ends with package:id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
