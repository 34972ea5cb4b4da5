/*
 * Gives typed access to the timer screen's views: back, log and open buttons, the map, the
 * checklist list, a fragment container and the duration text. inflate builds fragment_timer
 * detached, optionally adds it to a parent and calls bind. bind resolves seven ids in a fixed
 * order and either constructs the binding or throws, naming only the first id it could not find.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mapbox.mapboxsdk.maps.MapView;
import nl.quavinia.core.custom_views.QuaviniaButton;

import nl.quavinia.R;

/**
 * Typed handle on fragment_timer: the timer screen over its map. Every view is required.
 */
public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final QuaviniaButton btnLog;

  @NonNull
  public final MaterialButton btnOpenDji;

  /**
   * Only the view reference is kept; this class makes no calls on the map view itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvChecklists;

  /**
   * Holds the container view only; this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView sheetContainer;

  @NonNull
  public final TextView tvDuration;

  /**
   * Seven views plus the root are passed positionally, so callers must keep the argument order
   * that matches the field types.
   */
  private FragmentTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull QuaviniaButton btnLog, @NonNull MaterialButton btnOpenDji, @NonNull MapView mapView,
      @NonNull RecyclerView rvChecklists, @NonNull FragmentContainerView sheetContainer,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLog = btnLog;
    this.btnOpenDji = btnOpenDji;
    this.mapView = mapView;
    this.rvChecklists = rvChecklists;
    this.sheetContainer = sheetContainer;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the screen root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported nl.quavinia.R; attachToRoot false makes inflate return
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Lookups go btnBack, btnLog, btnOpenDji, mapView, rvChecklists, sheetContainer, tvDuration,
    // and each null result breaks straight to the throw.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLog;
      QuaviniaButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnOpenDji;
      MaterialButton btnOpenDji = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDji == null) {
        break missingId;
      }

      // Example: if both mapView and tvDuration are missing, the break here fires first, so the
      // error names only mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvChecklists;
      RecyclerView rvChecklists = ViewBindings.findChildViewById(rootView, id);
      if (rvChecklists == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FragmentContainerView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is built.
      return new FragmentTimerBinding((ConstraintLayout) rootView, btnBack, btnLog, btnOpenDji,
          mapView, rvChecklists, sheetContainer, tvDuration);
    }
    // The id left from the last assignment is turned into a name of the form package:id/btnLog
    // when, for example, btnLog is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
