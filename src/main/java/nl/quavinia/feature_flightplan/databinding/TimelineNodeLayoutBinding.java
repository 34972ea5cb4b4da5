/*
 * Wraps timeline_node_layout so code can reach the node view and the line under it as typed fields
 * on a LinearLayout root. inflate builds the tree unattached, attaches it if asked, then calls
 * bind. bind resolves both children by id and builds the binding only when both exist, so neither
 * field is ever left unset.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on timeline_node_layout: the node of an activity row and the line below it.
 */
public final class TimelineNodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vLineBelow;

  @NonNull
  public final View vTimelineNode;

  private TimelineNodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull View vLineBelow,
      @NonNull View vTimelineNode) {
    this.rootView = rootView;
    this.vLineBelow = vLineBelow;
    this.vTimelineNode = vTimelineNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineNodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, because there are no parent
    // layout params to build.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_node_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineNodeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // vLineBelow is looked up first, so if both views are missing only vLineBelow is named in
      // the exception.
      id = R.id.vLineBelow;
      View vLineBelow = ViewBindings.findChildViewById(rootView, id);
      if (vLineBelow == null) {
        break missingId;
      }

      id = R.id.vTimelineNode;
      View vTimelineNode = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineNode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TimelineNodeLayoutBinding((LinearLayout) rootView, vLineBelow, vTimelineNode);
    }
    // id still holds the lookup that failed; getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
