/*
 * Gives typed access to every view of the flight-plan workflow sheet layout, so callers can use
 * its children without looking up IDs themselves. Either inflate method inflates the layout and
 * passes the root to bind; a caller that already has an inflated root can call bind directly. bind
 * looks up each child by ID in a fixed order and stops at the first required one that is absent,
 * throwing with that ID's resource name. Only when every required view is found does it build the
 * binding. The binding's fields are final, so they point at the views that existed when bind ran.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

/**
 * Holds the root FrameLayout plus one final field per child ID; bind guarantees every field except
 * ivTimerIcon is non-null.
 */
public final class FlightplanSheetWorkflowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clCockpit;

  @NonNull
  public final ConstraintLayout clPilot;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final FrameLayout flSecure;

  /**
   * The only field that can be null: bind stores whatever the lookup returns without checking it,
   * so callers must test it before use.
   */
  @Nullable
  public final ImageView ivTimerIcon;

  /**
   * Declared as plain View, so any widget type carrying this ID satisfies the binding.
   */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final SwitchCompat switchValue;

  @NonNull
  public final TextView tvCockpitDesc;

  @NonNull
  public final TextView tvCockpitTitle;

  @NonNull
  public final TextView tvPilotDesc;

  @NonNull
  public final TextView tvPilotTitle;

  @NonNull
  public final TextView tvTimerDesc;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgMask;

  @NonNull
  public final View vMask;

  /**
   * Private, so instances come only from bind, after the required views have been checked.
   */
  private FlightplanSheetWorkflowBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clCockpit, @NonNull ConstraintLayout clPilot,
      @NonNull ConstraintLayout clTimer, @NonNull FrameLayout flSecure,
      @Nullable ImageView ivTimerIcon, @NonNull View layoutContent, @NonNull SwitchCompat switchValue,
      @NonNull TextView tvCockpitDesc, @NonNull TextView tvCockpitTitle,
      @NonNull TextView tvPilotDesc, @NonNull TextView tvPilotTitle, @NonNull TextView tvTimerDesc,
      @NonNull TextView tvTimerTitle, @NonNull TextView tvTitle, @NonNull View vBgMask,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clCockpit = clCockpit;
    this.clPilot = clPilot;
    this.clTimer = clTimer;
    this.flSecure = flSecure;
    this.ivTimerIcon = ivTimerIcon;
    this.layoutContent = layoutContent;
    this.switchValue = switchValue;
    this.tvCockpitDesc = tvCockpitDesc;
    this.tvCockpitTitle = tvCockpitTitle;
    this.tvPilotDesc = tvPilotDesc;
    this.tvPilotTitle = tvPilotTitle;
    this.tvTimerDesc = tvTimerDesc;
    this.tvTimerTitle = tvTimerTitle;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
    this.vMask = vMask;
  }

  /**
   * Returns the view handed to bind, which was cast to FrameLayout there; a root of another type
   * fails before any instance exists.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so LayoutInflater can build
    // layout params for the root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.flightplan_sheet_workflow, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FlightplanSheetWorkflowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed required lookup breaks out of this block to the error path below; the success
    // path returns from inside it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clCockpit;
      ConstraintLayout clCockpit = ViewBindings.findChildViewById(rootView, id);
      if (clCockpit == null) {
        break missingId;
      }

      id = R.id.clPilot;
      ConstraintLayout clPilot = ViewBindings.findChildViewById(rootView, id);
      if (clPilot == null) {
        break missingId;
      }

      id = R.id.clTimer;
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.flSecure;
      FrameLayout flSecure = ViewBindings.findChildViewById(rootView, id);
      if (flSecure == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView ivTimerIcon = ViewBindings.findChildViewById(rootView, R.id.ivTimerIcon);

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switchValue;
      SwitchCompat switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      id = R.id.tvCockpitDesc;
      TextView tvCockpitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitDesc == null) {
        break missingId;
      }

      id = R.id.tvCockpitTitle;
      TextView tvCockpitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitTitle == null) {
        break missingId;
      }

      id = R.id.tvPilotDesc;
      TextView tvPilotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPilotDesc == null) {
        break missingId;
      }

      id = R.id.tvPilotTitle;
      TextView tvPilotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPilotTitle == null) {
        break missingId;
      }

      id = R.id.tvTimerDesc;
      TextView tvTimerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDesc == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FlightplanSheetWorkflowBinding((FrameLayout) rootView, btnBack, clCockpit, clPilot,
          clTimer, flSecure, ivTimerIcon, layoutContent, switchValue, tvCockpitDesc, tvCockpitTitle,
          tvPilotDesc, tvPilotTitle, tvTimerDesc, tvTimerTitle, tvTitle, vBgMask, vMask);
    }
    // Example: if tvTimerTitle is absent, id is still R.id.tvTimerTitle at the break, so
    // getResourceName returns a name of the form package:id/tvTimerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries the missing view's resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
