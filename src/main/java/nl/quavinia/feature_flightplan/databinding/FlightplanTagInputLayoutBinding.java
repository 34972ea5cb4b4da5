/*
 * Wraps a layout whose root is itself a TagInputLayout, so bind only checks the root for null and
 * casts it. The result exposes that single view both through getRoot and through tagInputView,
 * which are the same instance.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.quavinia.core.custom_views.tags_input_layout.TagInputLayout;
import nl.quavinia.feature_flightplan.R;

public final class FlightplanTagInputLayoutBinding implements ViewBinding {
  @NonNull
  private final TagInputLayout rootView;

  @NonNull
  public final TagInputLayout tagInputView;

  private FlightplanTagInputLayoutBinding(@NonNull TagInputLayout rootView,
      @NonNull TagInputLayout tagInputView) {
    this.rootView = rootView;
    this.tagInputView = tagInputView;
  }

  @Override
  @NonNull
  public TagInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanTagInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanTagInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies the context for layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.flightplan_tag_input_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanTagInputLayoutBinding bind(@NonNull View rootView) {
    // Checks for null at runtime, because the @NonNull annotation on rootView does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is any type other than
    // TagInputLayout.
    TagInputLayout tagInputView = (TagInputLayout) rootView;

    return new FlightplanTagInputLayoutBinding((TagInputLayout) rootView, tagInputView);
  }
}
