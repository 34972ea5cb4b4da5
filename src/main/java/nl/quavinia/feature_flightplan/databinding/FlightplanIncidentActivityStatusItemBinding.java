/*
 * Binds one status row of the incident activity timeline: an included timeline node next to a
 * status text. The inflate overloads produce a detached root, optionally add it to a parent and
 * then call bind. bind resolves the node first, wraps it in its own binding, then finds the text,
 * and throws on the first id that is absent.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on flightplan_incident_activity_status_item: a status line beside its timeline node.
 */
public final class FlightplanIncidentActivityStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding of the included node, so its inner views are reached through that object
   * and not through this class.
   */
  @NonNull
  public final TimelineNodeLayoutBinding lTimeline;

  @NonNull
  public final TextView tvActivityStatusItem;

  private FlightplanIncidentActivityStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimelineNodeLayoutBinding lTimeline, @NonNull TextView tvActivityStatusItem) {
    this.rootView = rootView;
    this.lTimeline = lTimeline;
    this.tvActivityStatusItem = tvActivityStatusItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanIncidentActivityStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanIncidentActivityStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields this layout's root, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.flightplan_incident_activity_status_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanIncidentActivityStatusItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below; only when both views exist does the block
    // return.
    missingId: {
      id = R.id.lTimeline;
      // The included layout is looked up as a plain View and then handed to its own binding
      // instead of being cast.
      View lTimeline = ViewBindings.findChildViewById(rootView, id);
      if (lTimeline == null) {
        break missingId;
      }
      // Runs before tvActivityStatusItem is looked up, so if this bind throws, the status text is
      // never checked.
      TimelineNodeLayoutBinding binding_lTimeline = TimelineNodeLayoutBinding.bind(lTimeline);

      id = R.id.tvActivityStatusItem;
      TextView tvActivityStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatusItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new FlightplanIncidentActivityStatusItemBinding((ConstraintLayout) rootView,
          binding_lTimeline, tvActivityStatusItem);
    }
    // Example: if lTimeline is present but tvActivityStatusItem is missing, the message ends with
    // a name of the form package:id/tvActivityStatusItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
