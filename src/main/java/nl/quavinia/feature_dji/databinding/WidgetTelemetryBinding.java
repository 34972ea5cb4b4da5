/*
 * Maps the widget_telemetry layout onto thirteen typed views under a ConstraintLayout root: one
 * GridLayout and twelve TextViews whose ids pair titles with values. Callers use either inflate
 * overload or call bind on a root that is already inflated. Every path ends in bind, which
 * resolves the views one at a time and returns a fully populated binding or throws. The binding
 * only holds references and sets no text, so its users fill in the value views.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

public final class WidgetTelemetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView elevationValue;

  @NonNull
  public final TextView hSpeedValue;

  /**
   * The GridLayout is found with the same child lookup as the TextViews. It must therefore be a
   * descendant of the root carrying the telemetryLayout id, not the root itself.
   */
  @NonNull
  public final GridLayout telemetryLayout;

  @NonNull
  public final TextView tvAltitudeTitle;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvElevationTitle;

  @NonNull
  public final TextView tvHSpeedTitle;

  @NonNull
  public final TextView tvVPSTitle;

  @NonNull
  public final TextView tvVSpeedTitle;

  @NonNull
  public final TextView vSpeedValue;

  @NonNull
  public final TextView vpsValue;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked each
   * argument for null before calling it.
   */
  private WidgetTelemetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView altitudeValue, @NonNull TextView distanceValue,
      @NonNull TextView elevationValue, @NonNull TextView hSpeedValue,
      @NonNull GridLayout telemetryLayout, @NonNull TextView tvAltitudeTitle,
      @NonNull TextView tvDistanceTitle, @NonNull TextView tvElevationTitle,
      @NonNull TextView tvHSpeedTitle, @NonNull TextView tvVPSTitle, @NonNull TextView tvVSpeedTitle,
      @NonNull TextView vSpeedValue, @NonNull TextView vpsValue) {
    this.rootView = rootView;
    this.altitudeValue = altitudeValue;
    this.distanceValue = distanceValue;
    this.elevationValue = elevationValue;
    this.hSpeedValue = hSpeedValue;
    this.telemetryLayout = telemetryLayout;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvElevationTitle = tvElevationTitle;
    this.tvHSpeedTitle = tvHSpeedTitle;
    this.tvVPSTitle = tvVPSTitle;
    this.tvVSpeedTitle = tvVSpeedTitle;
    this.vSpeedValue = vSpeedValue;
    this.vpsValue = vpsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, while attaching is left to the addView
    // below. A true attachToParent with a null parent is not supported.
    View root = inflater.inflate(R.layout.widget_telemetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTelemetryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the thirteen lookups, in the order below, so a break leaves
    // it holding the first missing id. Example: if tvVPSTitle and vps_value are both absent, the
    // chain breaks at tvVPSTitle and only that id is named. vps_value is never looked up.
    missingId: {
      id = R.id.altitude_value;
      TextView altitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (altitudeValue == null) {
        break missingId;
      }

      id = R.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.elevation_value;
      TextView elevationValue = ViewBindings.findChildViewById(rootView, id);
      if (elevationValue == null) {
        break missingId;
      }

      id = R.id.hSpeed_value;
      TextView hSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (hSpeedValue == null) {
        break missingId;
      }

      id = R.id.telemetryLayout;
      GridLayout telemetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (telemetryLayout == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      TextView tvAltitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvElevationTitle;
      TextView tvElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationTitle == null) {
        break missingId;
      }

      id = R.id.tvHSpeedTitle;
      TextView tvHSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvVPSTitle;
      TextView tvVPSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVPSTitle == null) {
        break missingId;
      }

      id = R.id.tvVSpeedTitle;
      TextView tvVSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVSpeedTitle == null) {
        break missingId;
      }

      id = R.id.vSpeed_value;
      TextView vSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedValue == null) {
        break missingId;
      }

      id = R.id.vps_value;
      TextView vpsValue = ViewBindings.findChildViewById(rootView, id);
      if (vpsValue == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup labels. The cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      return new WidgetTelemetryBinding((ConstraintLayout) rootView, altitudeValue, distanceValue,
          elevationValue, hSpeedValue, telemetryLayout, tvAltitudeTitle, tvDistanceTitle,
          tvElevationTitle, tvHSpeedTitle, tvVPSTitle, tvVSpeedTitle, vSpeedValue, vpsValue);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/vps_value rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
