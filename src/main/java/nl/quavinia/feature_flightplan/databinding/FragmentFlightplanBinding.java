/*
 * Holds typed references to the views of the fragment_flightplan layout, so callers skip repeated
 * id lookups. Either inflate overload inflates the layout and hands its root to bind. bind finds
 * each view by id, wraps the two included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. Views marked @Nullable may be absent from the inflated
 * layout and are then stored as null. A missing @NonNull view makes bind throw instead of
 * returning a partial binding. getRoot returns the same ConstraintLayout that bind received.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import nl.quavinia.core.databinding.CoreIncludeItemInputBinding;
import nl.quavinia.feature_flightplan.R;

/**
 * All fields are final and set once in the constructor, so the binding reflects the view tree as
 * it was when bind ran and does not follow later changes to it.
 */
@SuppressWarnings("all")
public final class FragmentFlightplanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when bind finds no view with id bottomSheet; otherwise a nested binding over that
   * included layout, so callers must null-check it before reaching its views.
   */
  @Nullable
  public final BottomSheetFlightplanBinding bottomSheet;

  @NonNull
  public final View btnBack;

  @NonNull
  public final ImageButton btnCircle;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnFlyzone;

  @NonNull
  public final ImageButton btnLayers;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnMove;

  @NonNull
  public final ImageButton btnPoi;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ImageButton btnWaypoints;

  @NonNull
  public final ImageButton btnWeather;

  @Nullable
  public final LinearLayoutCompat contentLayout;

  @Nullable
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Nested binding over the included input layout, or null when no view with this id exists, built
   * the same way as bottomSheet.
   */
  @Nullable
  public final CoreIncludeItemInputBinding includeInputNameLandscape;

  @NonNull
  public final LinearLayout llDrawControls;

  @NonNull
  public final LinearLayout llMapControls;

  @Nullable
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llUndoRedo;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbLoader;

  @Nullable
  public final RecyclerView rvItems;

  @NonNull
  public final FragmentContainerView sheetContainer;

  @NonNull
  public final Space topBarSpace;

  @Nullable
  public final TextView tvName;

  @Nullable
  public final TextView tvTime;

  private FragmentFlightplanBinding(@NonNull ConstraintLayout rootView,
      @Nullable BottomSheetFlightplanBinding bottomSheet, @NonNull View btnBack,
      @NonNull ImageButton btnCircle, @NonNull ImageButton btnClear,
      @NonNull ImageButton btnFlyzone, @NonNull ImageButton btnLayers,
      @NonNull ImageButton btnLocation, @NonNull ImageButton btnMenu,
      @NonNull ImageButton btnMove, @NonNull ImageButton btnPoi, @NonNull ImageButton btnRedo,
      @NonNull Button btnStart, @NonNull ImageButton btnUndo, @NonNull ImageButton btnWaypoints,
      @NonNull ImageButton btnWeather, @Nullable LinearLayoutCompat contentLayout,
      @Nullable CoordinatorLayout coordinator, @NonNull FrameLayout flLoading,
      @Nullable CoreIncludeItemInputBinding includeInputNameLandscape,
      @NonNull LinearLayout llDrawControls, @NonNull LinearLayout llMapControls,
      @Nullable LinearLayout llName, @NonNull LinearLayout llUndoRedo, @NonNull MapView mapView,
      @NonNull ProgressBar pbLoader, @Nullable RecyclerView rvItems,
      @NonNull FragmentContainerView sheetContainer, @NonNull Space topBarSpace,
      @Nullable TextView tvName, @Nullable TextView tvTime) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnCircle = btnCircle;
    this.btnClear = btnClear;
    this.btnFlyzone = btnFlyzone;
    this.btnLayers = btnLayers;
    this.btnLocation = btnLocation;
    this.btnMenu = btnMenu;
    this.btnMove = btnMove;
    this.btnPoi = btnPoi;
    this.btnRedo = btnRedo;
    this.btnStart = btnStart;
    this.btnUndo = btnUndo;
    this.btnWaypoints = btnWaypoints;
    this.btnWeather = btnWeather;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.flLoading = flLoading;
    this.includeInputNameLandscape = includeInputNameLandscape;
    this.llDrawControls = llDrawControls;
    this.llMapControls = llMapControls;
    this.llName = llName;
    this.llUndoRedo = llUndoRedo;
    this.mapView = mapView;
    this.pbLoader = pbLoader;
    this.rvItems = rvItems;
    this.sheetContainer = sheetContainer;
    this.topBarSpace = topBarSpace;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The return type can be narrowed to ConstraintLayout because bind casts the root before
   * constructing the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than parent, and bind
    // gets the right view. Passing parent still lets the root's layout params be generated for
    // that container.
    View root = inflater.inflate(R.layout.fragment_flightplan, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException; the
      // one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightplanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // A required lookup that returns null leaves this block through break and skips the return. id
    // still holds the failed id at that point, because it is reassigned before every lookup.
    // Example: if btnCircle is missing, id equals R.id.btnCircle when control reaches the throw
    // below.
    missingId: {
      View bottomSheet;
      id = R.id.bottomSheet;
      // bottomSheet is optional: no break follows, so a missing view gives a null nested binding
      // instead of an exception.
      bottomSheet = ViewBindings.findChildViewById(rootView, id);
      BottomSheetFlightplanBinding bottomSheet1;
      if (bottomSheet != null) {
        // The nested bind receives the included layout's own root, which exposes that sub-layout's
        // views through bottomSheet1.
        bottomSheet1 = BottomSheetFlightplanBinding.bind(bottomSheet);
      } else {
        bottomSheet1 = null;
      }
      // Lookups run in field order, so when several required views are missing, the error names
      // the first one in this sequence.
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCircle;
      // findChildViewById is generic and its result type is inferred from this variable, so a view
      // of another class under this id fails with ClassCastException here.
      ImageButton btnCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFlyzone;
      ImageButton btnFlyzone = ViewBindings.findChildViewById(rootView, id);
      if (btnFlyzone == null) {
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

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMove;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnPoi;
      ImageButton btnPoi = ViewBindings.findChildViewById(rootView, id);
      if (btnPoi == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnWaypoints;
      ImageButton btnWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (btnWaypoints == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      ImageButton btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      // contentLayout and coordinator are optional: id is still updated, but there is no break, so
      // a null result is passed on unchanged.
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.includeInputNameLandscape;
      // Treated like bottomSheet: bound only when present, otherwise the field is null.
      View includeInputNameLandscape = ViewBindings.findChildViewById(rootView, id);
      CoreIncludeItemInputBinding includeInputNameLandscape1;
      if (includeInputNameLandscape != null) {
        includeInputNameLandscape1 = CoreIncludeItemInputBinding.bind(includeInputNameLandscape);
      } else {
        includeInputNameLandscape1 = null;
      }
      id = R.id.llDrawControls;
      LinearLayout llDrawControls = ViewBindings.findChildViewById(rootView, id);
      if (llDrawControls == null) {
        break missingId;
      }

      id = R.id.llMapControls;
      LinearLayout llMapControls = ViewBindings.findChildViewById(rootView, id);
      if (llMapControls == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llUndoRedo;
      LinearLayout llUndoRedo = ViewBindings.findChildViewById(rootView, id);
      if (llUndoRedo == null) {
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

      // rvItems, like llName, tvName and tvTime, is optional and may reach the constructor as
      // null.
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);

      // The cast assumes the layout root is a ConstraintLayout; bind on any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentFlightplanBinding((ConstraintLayout) rootView, bottomSheet1, btnBack,
          btnCircle, btnClear, btnFlyzone, btnLayers, btnLocation, btnMenu, btnMove, btnPoi,
          btnRedo, btnStart, btnUndo, btnWaypoints, btnWeather, contentLayout, coordinator,
          flLoading, includeInputNameLandscape1, llDrawControls, llMapControls, llName, llUndoRedo,
          mapView, pbLoader, rvItems, sheetContainer, topBarSpace, tvName, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding ever exists with a required field set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
