/*
 * Gives typed access to the views of the fragment_incident layout. inflate creates the layout and
 * passes its root to bind, which looks up each view by id and hands them to the private
 * constructor. Every field here is required, including the included bottom sheet, so bind either
 * throws or returns a binding with all fields non-null. bottomSheet is itself a binding over the
 * included sheet layout.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import nl.quavinia.feature_flightplan.R;

@SuppressWarnings("all")
public final class FragmentIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by FlightplanSheetViewIncidentBinding.bind from the view with id bottomSheet, which bind
   * requires to be present.
   */
  @NonNull
  public final FlightplanSheetViewIncidentBinding bottomSheet;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final FragmentContainerView sheetContainer;

  @NonNull
  public final Space topBarSpace;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null.
   */
  private FragmentIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlightplanSheetViewIncidentBinding bottomSheet, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnMenu,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flLoading,
      @NonNull MapView mapView, @NonNull ProgressBar pbLoader,
      @NonNull FragmentContainerView sheetContainer, @NonNull Space topBarSpace) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.coordinator = coordinator;
    this.flLoading = flLoading;
    this.mapView = mapView;
    this.pbLoader = pbLoader;
    this.sheetContainer = sheetContainer;
    this.topBarSpace = topBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not parent; parent only supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.fragment_incident, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found, because id is
    // reassigned before each lookup.
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      FlightplanSheetViewIncidentBinding bottomSheet1 = FlightplanSheetViewIncidentBinding.bind(bottomSheet);

      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FragmentContainerView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.topBarSpace;
      Space topBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBarSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentIncidentBinding((ConstraintLayout) rootView, bottomSheet1, btnAdd, btnBack,
          btnMenu, coordinator, flLoading, mapView, pbLoader, sheetContainer, topBarSpace);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
