/*
 * Binds the airspace map screen: a map view, map control buttons, a restore bar, a weather status
 * view, and two included sub-layouts for advisories and search. bind looks up each view by ID in a
 * fixed order and throws on the first missing one. For the two included layouts, it first finds
 * the include's root by ID and then binds that root with the sub-layout's own binding class. That
 * class checks its own children and can fail on its own. A fully built instance has no null
 * fields, including the nested bindings.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import nl.quavinia.feature_flightplan.R;
import nl.quavinia.feature_map.databinding.MapAdvisoriesBinding;
import nl.quavinia.feature_map.databinding.MapSearchBinding;

/**
 * Holds the root ConstraintLayout and one final field per view, with the included layouts held as
 * their own binding objects rather than as plain views.
 */
public final class FragmentAirspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFlyHere;

  @NonNull
  public final ImageButton btnLayers;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageButton btnWeather;

  @NonNull
  public final Guideline guideline;

  /**
   * A nested binding reached through the include's root, so its children are reached as
   * includeAdvisories followed by the child field.
   */
  @NonNull
  public final MapAdvisoriesBinding includeAdvisories;

  @NonNull
  public final MapSearchBinding includeSearch;

  @NonNull
  public final LinearLayout llMapControls;

  @NonNull
  public final LinearLayoutCompat llRestore;

  @NonNull
  public final MapView mapView;

  /**
   * Looked up and required like every other child; bind sets no visibility or content on it.
   */
  @NonNull
  public final TextView tvMapError;

  @NonNull
  public final View vStick;

  @NonNull
  public final View vWeatherStatus;

  /**
   * Private, so every instance comes from bind after the required views, including those in both
   * included layouts, have been found.
   */
  private FragmentAirspaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFlyHere,
      @NonNull ImageButton btnLayers, @NonNull ImageButton btnLocation,
      @NonNull TextView btnRestore, @NonNull ImageButton btnWeather, @NonNull Guideline guideline,
      @NonNull MapAdvisoriesBinding includeAdvisories, @NonNull MapSearchBinding includeSearch,
      @NonNull LinearLayout llMapControls, @NonNull LinearLayoutCompat llRestore,
      @NonNull MapView mapView, @NonNull TextView tvMapError, @NonNull View vStick,
      @NonNull View vWeatherStatus) {
    this.rootView = rootView;
    this.btnFlyHere = btnFlyHere;
    this.btnLayers = btnLayers;
    this.btnLocation = btnLocation;
    this.btnRestore = btnRestore;
    this.btnWeather = btnWeather;
    this.guideline = guideline;
    this.includeAdvisories = includeAdvisories;
    this.includeSearch = includeSearch;
    this.llMapControls = llMapControls;
    this.llRestore = llRestore;
    this.mapView = mapView;
    this.tvMapError = tvMapError;
    this.vStick = vStick;
    this.vWeatherStatus = vWeatherStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching to parent, which is used only for layout params; the MapView and
    // the nested layouts are created as part of this inflation.
    View root = inflater.inflate(R.layout.fragment_airspace, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAirspaceBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup in turn, so the message after a break names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.btnFlyHere;
      Button btnFlyHere = ViewBindings.findChildViewById(rootView, id);
      if (btnFlyHere == null) {
        break missingId;
      }

      id = R.id.btnLayers;
      ImageButton btnLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnLayers == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      ImageButton btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includeAdvisories;
      // Typed as plain View because only the include's root ID is checked here; the typed children
      // come from the nested bind on the next step.
      View includeAdvisories = ViewBindings.findChildViewById(rootView, id);
      if (includeAdvisories == null) {
        break missingId;
      }
      // Runs MapAdvisoriesBinding's own checks on the included root; a child missing there throws
      // from that class, not through the error path below.
      MapAdvisoriesBinding binding_includeAdvisories = MapAdvisoriesBinding.bind(includeAdvisories);

      id = R.id.includeSearch;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Binds the search sub-layout the same way; it runs only after the advisories include has
      // been found and bound, so an advisories failure stops before search is looked up.
      MapSearchBinding binding_includeSearch = MapSearchBinding.bind(includeSearch);

      id = R.id.llMapControls;
      LinearLayout llMapControls = ViewBindings.findChildViewById(rootView, id);
      if (llMapControls == null) {
        break missingId;
      }

      id = R.id.llRestore;
      LinearLayoutCompat llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Found by ID like the other children; bind only stores the reference.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvMapError;
      TextView tvMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvMapError == null) {
        break missingId;
      }

      id = R.id.vStick;
      View vStick = ViewBindings.findChildViewById(rootView, id);
      if (vStick == null) {
        break missingId;
      }

      id = R.id.vWeatherStatus;
      View vWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (vWeatherStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fragment layout's root is not a
      // ConstraintLayout.
      return new FragmentAirspaceBinding((ConstraintLayout) rootView, btnFlyHere, btnLayers,
          btnLocation, btnRestore, btnWeather, guideline, binding_includeAdvisories,
          binding_includeSearch, llMapControls, llRestore, mapView, tvMapError, vStick,
          vWeatherStatus);
    }
    // Example: if vStick is missing, id is still R.id.vStick, so the message ends with a name of
    // the form package:id/vStick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
