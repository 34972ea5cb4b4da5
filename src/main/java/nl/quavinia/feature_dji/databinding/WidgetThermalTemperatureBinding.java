/*
 * Binds the widget_thermal_temperature layout, a LinearLayout root with a FrameLayout, an
 * ImageView and a TextView, to typed fields. Both inflate overloads end in bind, and bind also
 * accepts a root inflated elsewhere. It looks up the three children by id, builds the binding
 * through the private constructor, and otherwise throws an exception naming the first missing id.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

public final class WidgetThermalTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTemperature;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvTemperature;

  private WidgetThermalTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTemperature, @NonNull ImageView ivPointer,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.flTemperature = flTemperature;
    this.ivPointer = ivPointer;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The addView below
    // attaches the view only when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.widget_thermal_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run flTemperature, ivPointer, then tvTemperature, and id is updated before each
    // one. A break therefore leaves the first absent id for the message. Example: if ivPointer and
    // tvTemperature are both missing, ivPointer is reported.
    missingId: {
      id = R.id.flTemperature;
      FrameLayout flTemperature = ViewBindings.findChildViewById(rootView, id);
      if (flTemperature == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // three children were found.
      return new WidgetThermalTemperatureBinding((LinearLayout) rootView, flTemperature, ivPointer,
          tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
