/*
 * Turns the widget_lights_control layout into typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up five required child views by ID in a fixed order and
 * wraps them together with the ConstraintLayout root. Callers that already hold an inflated tree
 * can call bind directly. The object keeps only the references it was given and never looks views
 * up again.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.widget_lights_control: the lights button and the panel of light switches it opens.
 */
public final class WidgetLightsControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor, like every field here; after bind returns, each one points at a
   * view that was found in the tree.
   */
  @NonNull
  public final FrameLayout flLightControls;

  @NonNull
  public final GridLayout glLightControls;

  /**
   * The three switches are only stored here, so reading or changing their checked state and
   * listening for toggles is left to the caller.
   */
  @NonNull
  public final SwitchCompat msFrontLights;

  @NonNull
  public final SwitchCompat msIndicationLights;

  @NonNull
  public final SwitchCompat msNavLights;

  private WidgetLightsControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLightControls, @NonNull GridLayout glLightControls,
      @NonNull SwitchCompat msFrontLights, @NonNull SwitchCompat msIndicationLights,
      @NonNull SwitchCompat msNavLights) {
    this.rootView = rootView;
    this.flLightControls = flLightControls;
    this.glLightControls = glLightControls;
    this.msFrontLights = msFrontLights;
    this.msIndicationLights = msIndicationLights;
    this.msNavLights = msNavLights;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static WidgetLightsControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLightsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params. Attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.widget_lights_control, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLightsControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLightControls;
      // The generic return adopts the variable's type, so a view with this ID but of another class
      // fails with ClassCastException here rather than returning null.
      FrameLayout flLightControls = ViewBindings.findChildViewById(rootView, id);
      if (flLightControls == null) {
        // The first failed lookup leaves the labelled block at once; for example, if msFrontLights
        // is absent, only the first three lookups run and id is left at R.id.msFrontLights.
        break missingId;
      }

      id = R.id.glLightControls;
      GridLayout glLightControls = ViewBindings.findChildViewById(rootView, id);
      if (glLightControls == null) {
        break missingId;
      }

      id = R.id.msFrontLights;
      SwitchCompat msFrontLights = ViewBindings.findChildViewById(rootView, id);
      if (msFrontLights == null) {
        break missingId;
      }

      id = R.id.msIndicationLights;
      SwitchCompat msIndicationLights = ViewBindings.findChildViewById(rootView, id);
      if (msIndicationLights == null) {
        break missingId;
      }

      id = R.id.msNavLights;
      SwitchCompat msNavLights = ViewBindings.findChildViewById(rootView, id);
      if (msNavLights == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WidgetLightsControlBinding((ConstraintLayout) rootView, flLightControls,
          glLightControls, msFrontLights, msIndicationLights, msNavLights);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers see a
    // missing view as the same exception type that the null-parent case raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
