/*
 * Wraps a layout whose root view is itself the ChipGroup, so bind does no child lookups: it casts
 * the root and stores it twice, as rootView and as tagChipGroup. Both fields therefore refer to
 * the same object.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanTagChipGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup tagChipGroup;

  private FlightplanTagChipGroupLayoutBinding(@NonNull ChipGroup rootView,
      @NonNull ChipGroup tagChipGroup) {
    this.rootView = rootView;
    this.tagChipGroup = tagChipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanTagChipGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanTagChipGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is passed only so that layout params can be
    // derived, and attaching is done below.
    View root = inflater.inflate(R.layout.flightplan_tag_chip_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanTagChipGroupLayoutBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because the @NonNull annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ChipGroup; the same object is then
    // stored in both fields.
    ChipGroup tagChipGroup = (ChipGroup) rootView;

    return new FlightplanTagChipGroupLayoutBinding((ChipGroup) rootView, tagChipGroup);
  }
}
