/*
 * Wraps the fragment_dji_map layout, which holds a Mapbox MapView and an error TextView, in typed
 * fields. inflate builds the view tree, and bind looks up both children and throws if either is
 * absent. It follows the same lookup, attach and error path as the flight screen binding, so a
 * returned object always has both views set.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import nl.quavinia.feature_dji.R;

public final class FragmentDjiMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvMapError;

  private FragmentDjiMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull TextView tvMapError) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvMapError = tvMapError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root stays the layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_dji_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // mapView is checked before tvMapError, so when both are missing the exception names mapView.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvMapError;
      TextView tvMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvMapError == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root class throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentDjiMapBinding((ConstraintLayout) rootView, mapView, tvMapError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
