/*
 * Gives typed access to the battery widget's two icons, two value texts and the divider between
 * them, all found by ID under a ConstraintLayout root. Either inflate overload creates the widget
 * and passes its root to bind. bind searches the five IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A binding is only built once every
 * view is present.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.widget_battery: charge icon and percentage of one battery, plus a divider and a
 * second icon and value for aircraft that carry two.
 */
public final class WidgetBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstIcon;

  /**
   * The second icon, divider and second value are required just like the first pair. A layout
   * without them makes bind throw, so they have to exist in the layout even when they are not
   * used.
   */
  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondValue;

  private WidgetBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFirstIcon,
      @NonNull ImageView ivSecondIcon, @NonNull TextView tvDivider, @NonNull TextView tvFirstValue,
      @NonNull TextView tvSecondValue) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.tvDivider = tvDivider;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondValue = tvSecondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBatteryBinding bind(@NonNull View rootView) {
    // The order is ivFirstIcon, ivSecondIcon, tvDivider, tvFirstValue, tvSecondValue, which is
    // alphabetical rather than visual. With tvDivider absent, the message names tvDivider and the
    // two value views are not searched.
    int id;
    missingId: {
      id = R.id.ivFirstIcon;
      ImageView ivFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondIcon;
      ImageView ivSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondIcon == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Two views of the same type swapped here
      // would still compile but bind the wrong view to a field.
      return new WidgetBatteryBinding((ConstraintLayout) rootView, ivFirstIcon, ivSecondIcon,
          tvDivider, tvFirstValue, tvSecondValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
