/*
 * Wraps one inflated flightplan_risk_seekbar layout in typed references to a ColorSeekBar, two
 * text views and a mask view. inflate builds the tree and delegates to bind, which resolves each
 * child id in turn and either constructs the binding or throws with the name of the first missing
 * id.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanRiskSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSeekBar sbValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Looked up as a plain View, so any view type carrying the vMask id passes bind.
   */
  @NonNull
  public final View vMask;

  private FlightplanRiskSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSeekBar sbValue, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.sbValue = sbValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanRiskSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanRiskSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own ConstraintLayout
    // root, which bind casts; calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.flightplan_risk_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanRiskSeekbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with both tvTitle and vMask
      // absent only tvTitle is reported.
      id = R.id.sbValue;
      ColorSeekBar sbValue = ViewBindings.findChildViewById(rootView, id);
      if (sbValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the rootView field type;
      // any other root throws ClassCastException.
      return new FlightplanRiskSeekbarBinding((ConstraintLayout) rootView, sbValue, tvTitle,
          tvValue, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
