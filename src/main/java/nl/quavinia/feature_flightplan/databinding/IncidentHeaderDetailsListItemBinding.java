/*
 * Exposes the header and details texts of an incident header list row as typed fields. The inflate
 * overloads build the tree detached, optionally add it to a parent and call bind. bind looks up
 * tvDetails and then tvHeader, and throws with the first missing id's name.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on incident_header_details_list_item: a header line above its details.
 */
public final class IncidentHeaderDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeader;

  /**
   * The two TextView parameters share a type, so swapping tvDetails and tvHeader here would still
   * compile; the order must match the fields.
   */
  private IncidentHeaderDetailsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDetails, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentHeaderDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentHeaderDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.incident_header_details_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentHeaderDetailsListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // tvDetails is checked before tvHeader; if both are missing, the error names tvDetails.
    missingId: {
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new IncidentHeaderDetailsListItemBinding((LinearLayoutCompat) rootView, tvDetails,
          tvHeader);
    }
    // Example: with tvDetails present and tvHeader missing, id holds R.id.tvHeader, and the
    // message ends with package:id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
