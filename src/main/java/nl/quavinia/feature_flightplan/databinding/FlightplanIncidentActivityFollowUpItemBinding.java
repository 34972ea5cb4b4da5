/*
 * Binds one follow-up row of the incident activity timeline: a card with status title, text and a
 * document list, plus an included timeline node. inflate always creates the tree detached,
 * optionally adds it to the parent, and then calls bind. bind checks five ids in a fixed order,
 * wraps the included node in its own binding and stops at the first missing id with a
 * NullPointerException naming it.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on flightplan_incident_activity_follow_up_item: a follow-up card beside its timeline
 * node. The included lTimeline is wrapped in its own binding.
 */
public final class FlightplanIncidentActivityFollowUpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvFollowUp;

  /**
   * Holds the included node's binding rather than the raw view, so callers reach the node's own
   * children through it.
   */
  @NonNull
  public final TimelineNodeLayoutBinding lTimeline;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView tvActivityFollowUpStatusTitle;

  @NonNull
  public final TextView tvFollowUp;

  private FlightplanIncidentActivityFollowUpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvFollowUp, @NonNull TimelineNodeLayoutBinding lTimeline,
      @NonNull RecyclerView rvDocuments, @NonNull TextView tvActivityFollowUpStatusTitle,
      @NonNull TextView tvFollowUp) {
    this.rootView = rootView;
    this.cvFollowUp = cvFollowUp;
    this.lTimeline = lTimeline;
    this.rvDocuments = rvDocuments;
    this.tvActivityFollowUpStatusTitle = tvActivityFollowUpStatusTitle;
    this.tvFollowUp = tvFollowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanIncidentActivityFollowUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanIncidentActivityFollowUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root for bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.flightplan_incident_activity_follow_up_item, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanIncidentActivityFollowUpItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps to the code after this block, where the id last assigned names the
    // missing view.
    missingId: {
      id = R.id.cvFollowUp;
      MaterialCardView cvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (cvFollowUp == null) {
        break missingId;
      }

      id = R.id.lTimeline;
      // Found as a plain View, because the included layout is handed to its own binding class
      // rather than kept here.
      View lTimeline = ViewBindings.findChildViewById(rootView, id);
      if (lTimeline == null) {
        break missingId;
      }
      // This bind runs before rvDocuments is looked up, so if it throws, the remaining three ids
      // are never checked.
      TimelineNodeLayoutBinding binding_lTimeline = TimelineNodeLayoutBinding.bind(lTimeline);

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tvActivityFollowUpStatusTitle;
      TextView tvActivityFollowUpStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFollowUpStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvFollowUp;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FlightplanIncidentActivityFollowUpItemBinding((ConstraintLayout) rootView,
          cvFollowUp, binding_lTimeline, rvDocuments, tvActivityFollowUpStatusTitle, tvFollowUp);
    }
    // Example: with the card and timeline present but rvDocuments missing, id holds
    // R.id.rvDocuments, and the message ends with package:id/rvDocuments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
