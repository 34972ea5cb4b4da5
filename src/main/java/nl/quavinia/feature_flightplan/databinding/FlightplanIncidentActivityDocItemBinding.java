/*
 * Gives typed access to the file-name text of one incident activity document row. The inflate
 * overloads build the view tree and pass its root to bind, which looks up the single required
 * child and returns the binding or throws with the missing id's resource name.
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
 * Typed handle on flightplan_incident_activity_doc_item: a LinearLayoutCompat root with the
 * required tvFileName.
 */
public final class FlightplanIncidentActivityDocItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvFileName;

  private FlightplanIncidentActivityDocItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanIncidentActivityDocItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanIncidentActivityDocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, even when
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.flightplan_incident_activity_doc_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanIncidentActivityDocItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The only lookup breaks to the throw when tvFileName is absent; otherwise the block returns
    // before reaching it.
    missingId: {
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FlightplanIncidentActivityDocItemBinding((LinearLayoutCompat) rootView,
          tvFileName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tvFileName for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
