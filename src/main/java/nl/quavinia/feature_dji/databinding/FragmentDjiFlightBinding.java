/*
 * Builds a typed handle onto the flight screen layout. inflate turns the fragment_dji_flight
 * resource into a view tree, and bind walks that tree looking up each required child by its
 * resource id. bind then passes every found view into the private constructor, which stores them
 * in public final fields. Callers reach the drone widgets, buttons, containers and status views
 * through those fields instead of searching the tree themselves, and getRoot hands back the top
 * view to attach to a fragment or activity. Lookup stops at the first id that is absent, and bind
 * throws instead of returning a partial binding, so every field of a returned object is non-null.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.dji.widgets.ui.camera.CameraModeWidget;
import nl.quavinia.dji.widgets.ui.camera.CameraSwitchWidget;
import nl.quavinia.dji.widgets.ui.drone_control.RTHWidget;
import nl.quavinia.dji.widgets.ui.drone_control.TakeOffWidget;
import nl.quavinia.dji.widgets.ui.fpv.FPVWidget;
import nl.quavinia.dji.widgets.ui.fpvinteraction.temperature.ThermalTemperatureWidget;
import nl.quavinia.dji.widgets.ui.lights.LightsControlWidget;
import nl.quavinia.dji.widgets.ui.media.PhotoVideoWidget;
import nl.quavinia.dji.widgets.ui.media.ShootWidget;
import nl.quavinia.dji.widgets.ui.other.StreamingWidget;
import nl.quavinia.dji.widgets.ui.other.TelemetryWidget;
import nl.quavinia.dji.widgets.ui.topbar.BatteryWidget;
import nl.quavinia.dji.widgets.ui.topbar.FlightTimeWidget;
import nl.quavinia.dji.widgets.ui.topbar.GpsWidget;
import nl.quavinia.dji.widgets.ui.topbar.LteWidget;
import nl.quavinia.dji.widgets.ui.topbar.RcWidget;
import nl.quavinia.feature_dji.R;

/**
 * Holds view references only and keeps no listeners or state of its own, so anything read through
 * a field reflects the live view inside the tree rooted at rootView.
 */
public final class FragmentDjiFlightBinding implements ViewBinding {
  /**
   * Same object as clRoot; it is kept private and exposed through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChecklists;

  /**
   * Typed as plain View, so bind accepts any view class under this id; a caller that needs a
   * specific type must cast it.
   */
  @NonNull
  public final View btnLight;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final CameraModeWidget btnMode;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final FrameLayout btnProgress;

  @NonNull
  public final ImageView btnRc;

  @NonNull
  public final LinearLayoutCompat btnRestart;

  @NonNull
  public final ImageButton btnResume;

  @NonNull
  public final View btnSpeaker;

  @NonNull
  public final LinearLayoutCompat btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final StreamingWidget btnStreaming;

  @NonNull
  public final View btnThermalSpot;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not a looked-up child but the root view itself cast to ConstraintLayout, so it is the same
   * value that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayoutCompat clTopBar;

  @NonNull
  public final FrameLayout flFPVInteraction;

  @NonNull
  public final FrameLayout flTelemetryError;

  @NonNull
  public final FrameLayout flThermalTemperature;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the binding of the included layout, not its view; its fields come from
   * WidgetFocusBinding.bind run on the include's root.
   */
  @NonNull
  public final WidgetFocusBinding includeWidgetFocus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llPhotoVideo;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final ThermalTemperatureWidget thermalWidget;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTelemetryError;

  @NonNull
  public final BatteryWidget widgetBattery;

  @NonNull
  public final CameraSwitchWidget widgetCamera;

  @NonNull
  public final FPVWidget widgetFPV;

  @NonNull
  public final FlightTimeWidget widgetFlightTime;

  @NonNull
  public final GpsWidget widgetGps;

  @NonNull
  public final LightsControlWidget widgetLightsControl;

  @NonNull
  public final LteWidget widgetLte;

  @NonNull
  public final RTHWidget widgetRTH;

  @NonNull
  public final RcWidget widgetRc;

  @NonNull
  public final ShootWidget widgetShoot;

  @NonNull
  public final PhotoVideoWidget widgetSwitchPhotoVideo;

  @NonNull
  public final TakeOffWidget widgetTakeOff;

  @NonNull
  public final TelemetryWidget widgetTelemetry;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null
   * and type-checked by its assignment. The parameter order must match the argument list built in
   * bind exactly, because several parameters share a type and a swap would still compile.
   */
  private FragmentDjiFlightBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnBack, @NonNull ImageView btnChecklists, @NonNull View btnLight,
      @NonNull ImageView btnMenu, @NonNull CameraModeWidget btnMode, @NonNull ImageButton btnPause,
      @NonNull FrameLayout btnProgress, @NonNull ImageView btnRc,
      @NonNull LinearLayoutCompat btnRestart, @NonNull ImageButton btnResume,
      @NonNull View btnSpeaker, @NonNull LinearLayoutCompat btnStart, @NonNull ImageButton btnStop,
      @NonNull StreamingWidget btnStreaming, @NonNull View btnThermalSpot,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayoutCompat clTopBar, @NonNull FrameLayout flFPVInteraction,
      @NonNull FrameLayout flTelemetryError, @NonNull FrameLayout flThermalTemperature,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull WidgetFocusBinding includeWidgetFocus, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llControls,
      @NonNull LinearLayout llMedia, @NonNull LinearLayout llPhotoVideo,
      @NonNull FragmentContainerView map, @NonNull CardView mapCard,
      @NonNull ThermalTemperatureWidget thermalWidget, @NonNull TextView tvStatus,
      @NonNull TextView tvTelemetryError, @NonNull BatteryWidget widgetBattery,
      @NonNull CameraSwitchWidget widgetCamera, @NonNull FPVWidget widgetFPV,
      @NonNull FlightTimeWidget widgetFlightTime, @NonNull GpsWidget widgetGps,
      @NonNull LightsControlWidget widgetLightsControl, @NonNull LteWidget widgetLte,
      @NonNull RTHWidget widgetRTH, @NonNull RcWidget widgetRc, @NonNull ShootWidget widgetShoot,
      @NonNull PhotoVideoWidget widgetSwitchPhotoVideo, @NonNull TakeOffWidget widgetTakeOff,
      @NonNull TelemetryWidget widgetTelemetry) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.btnChecklists = btnChecklists;
    this.btnLight = btnLight;
    this.btnMenu = btnMenu;
    this.btnMode = btnMode;
    this.btnPause = btnPause;
    this.btnProgress = btnProgress;
    this.btnRc = btnRc;
    this.btnRestart = btnRestart;
    this.btnResume = btnResume;
    this.btnSpeaker = btnSpeaker;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnStreaming = btnStreaming;
    this.btnThermalSpot = btnThermalSpot;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.clTopBar = clTopBar;
    this.flFPVInteraction = flFPVInteraction;
    this.flTelemetryError = flTelemetryError;
    this.flThermalTemperature = flThermalTemperature;
    this.fragmentContainer = fragmentContainer;
    this.includeWidgetFocus = includeWidgetFocus;
    this.ivStatus = ivStatus;
    this.llCamera = llCamera;
    this.llControls = llControls;
    this.llMedia = llMedia;
    this.llPhotoVideo = llPhotoVideo;
    this.map = map;
    this.mapCard = mapCard;
    this.thermalWidget = thermalWidget;
    this.tvStatus = tvStatus;
    this.tvTelemetryError = tvTelemetryError;
    this.widgetBattery = widgetBattery;
    this.widgetCamera = widgetCamera;
    this.widgetFPV = widgetFPV;
    this.widgetFlightTime = widgetFlightTime;
    this.widgetGps = widgetGps;
    this.widgetLightsControl = widgetLightsControl;
    this.widgetLte = widgetLte;
    this.widgetRTH = widgetRTH;
    this.widgetRc = widgetRc;
    this.widgetShoot = widgetShoot;
    this.widgetSwitchPhotoVideo = widgetSwitchPhotoVideo;
    this.widgetTakeOff = widgetTakeOff;
    this.widgetTelemetry = widgetTelemetry;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to hand back from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDjiFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params suited to that container even when
   * attachToParent is false. When attachToParent is true, the parent must be non-null, since it is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentDjiFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. Attaching is done by hand below, which keeps root pointing at the
    // view that bind expects.
    View root = inflater.inflate(R.layout.fragment_dji_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, such as the view a fragment receives in
   * onViewCreated. rootView must be a ConstraintLayout, because it is cast without a check and any
   * other class throws ClassCastException.
   */
  @NonNull
  public static FragmentDjiFlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below, with id still holding the lookup that failed. For example, if btnMenu is absent, the
    // four lookups before it succeed and id ends as R.id.btnMenu.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the variable's declared type, so a view of another class under this id fails with
      // ClassCastException rather than returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChecklists;
      ImageView btnChecklists = ViewBindings.findChildViewById(rootView, id);
      if (btnChecklists == null) {
        break missingId;
      }

      id = R.id.btnLight;
      View btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMode;
      // Custom widget classes are matched the same way as platform views; their constructors have
      // already run during inflation, before this lookup.
      CameraModeWidget btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      FrameLayout btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnRc;
      ImageView btnRc = ViewBindings.findChildViewById(rootView, id);
      if (btnRc == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      LinearLayoutCompat btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnResume;
      ImageButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      View btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btnStart;
      LinearLayoutCompat btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnStreaming;
      StreamingWidget btnStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStreaming == null) {
        break missingId;
      }

      id = R.id.btnThermalSpot;
      View btnThermalSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnThermalSpot == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup, because the child search would not find the
      // root's own id; no null check is needed here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clTopBar;
      LinearLayoutCompat clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.flFPVInteraction;
      FrameLayout flFPVInteraction = ViewBindings.findChildViewById(rootView, id);
      if (flFPVInteraction == null) {
        break missingId;
      }

      id = R.id.flTelemetryError;
      FrameLayout flTelemetryError = ViewBindings.findChildViewById(rootView, id);
      if (flTelemetryError == null) {
        break missingId;
      }

      id = R.id.flThermalTemperature;
      FrameLayout flThermalTemperature = ViewBindings.findChildViewById(rootView, id);
      if (flThermalTemperature == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The include's root is first found as a plain View, so a missing include is reported under
      // its own id before the nested bind runs.
      id = R.id.includeWidgetFocus;
      View includeWidgetFocus = ViewBindings.findChildViewById(rootView, id);
      if (includeWidgetFocus == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through this method unchanged, since nothing
      // here catches it.
      WidgetFocusBinding binding_includeWidgetFocus = WidgetFocusBinding.bind(includeWidgetFocus);

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.llMedia;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.llPhotoVideo;
      LinearLayout llPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoVideo == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapCard;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.thermalWidget;
      ThermalTemperatureWidget thermalWidget = ViewBindings.findChildViewById(rootView, id);
      if (thermalWidget == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTelemetryError;
      TextView tvTelemetryError = ViewBindings.findChildViewById(rootView, id);
      if (tvTelemetryError == null) {
        break missingId;
      }

      id = R.id.widgetBattery;
      BatteryWidget widgetBattery = ViewBindings.findChildViewById(rootView, id);
      if (widgetBattery == null) {
        break missingId;
      }

      id = R.id.widgetCamera;
      CameraSwitchWidget widgetCamera = ViewBindings.findChildViewById(rootView, id);
      if (widgetCamera == null) {
        break missingId;
      }

      id = R.id.widgetFPV;
      FPVWidget widgetFPV = ViewBindings.findChildViewById(rootView, id);
      if (widgetFPV == null) {
        break missingId;
      }

      id = R.id.widgetFlightTime;
      FlightTimeWidget widgetFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlightTime == null) {
        break missingId;
      }

      id = R.id.widgetGps;
      GpsWidget widgetGps = ViewBindings.findChildViewById(rootView, id);
      if (widgetGps == null) {
        break missingId;
      }

      id = R.id.widgetLightsControl;
      LightsControlWidget widgetLightsControl = ViewBindings.findChildViewById(rootView, id);
      if (widgetLightsControl == null) {
        break missingId;
      }

      id = R.id.widgetLte;
      LteWidget widgetLte = ViewBindings.findChildViewById(rootView, id);
      if (widgetLte == null) {
        break missingId;
      }

      id = R.id.widgetRTH;
      RTHWidget widgetRTH = ViewBindings.findChildViewById(rootView, id);
      if (widgetRTH == null) {
        break missingId;
      }

      id = R.id.widgetRc;
      RcWidget widgetRc = ViewBindings.findChildViewById(rootView, id);
      if (widgetRc == null) {
        break missingId;
      }

      id = R.id.widgetShoot;
      ShootWidget widgetShoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetShoot == null) {
        break missingId;
      }

      id = R.id.widgetSwitchPhotoVideo;
      PhotoVideoWidget widgetSwitchPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (widgetSwitchPhotoVideo == null) {
        break missingId;
      }

      id = R.id.widgetTakeOff;
      TakeOffWidget widgetTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (widgetTakeOff == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every looked-up view was found.
      id = R.id.widgetTelemetry;
      TelemetryWidget widgetTelemetry = ViewBindings.findChildViewById(rootView, id);
      if (widgetTelemetry == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the private root and once through clRoot, so
      // both fields refer to one object.
      return new FragmentDjiFlightBinding((ConstraintLayout) rootView, barrier, btnBack,
          btnChecklists, btnLight, btnMenu, btnMode, btnPause, btnProgress, btnRc, btnRestart,
          btnResume, btnSpeaker, btnStart, btnStop, btnStreaming, btnThermalSpot, clContent, clRoot,
          clTopBar, flFPVInteraction, flTelemetryError, flThermalTemperature, fragmentContainer,
          binding_includeWidgetFocus, ivStatus, llCamera, llControls, llMedia, llPhotoVideo, map,
          mapCard, thermalWidget, tvStatus, tvTelemetryError, widgetBattery, widgetCamera,
          widgetFPV, widgetFlightTime, widgetGps, widgetLightsControl, widgetLte, widgetRTH,
          widgetRc, widgetShoot, widgetSwitchPhotoVideo, widgetTakeOff, widgetTelemetry);
    }
    // getResourceName turns the numeric id back into its "package:type/name" form, so the message
    // names the view, for example ending in "id/btnMenu". An id the resources do not know would
    // make this call itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view means a field could not be filled, so the layout and this lookup
    // list must be changed together to avoid this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
