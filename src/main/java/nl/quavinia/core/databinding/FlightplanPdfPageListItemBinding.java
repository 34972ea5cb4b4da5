/*
 * Wraps a layout whose only view is the ImageView itself, so there are no children to look up:
 * bind just rejects null and casts the root.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.quavinia.core.R;

/**
 * Typed handle on flightplan_pdf_page_list_item: the root ImageView shows one rendered PDF page.
 */
public final class FlightplanPdfPageListItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FlightplanPdfPageListItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanPdfPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached ImageView, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanPdfPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.flightplan_pdf_page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanPdfPageListItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, and this check turns that into
    // an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ImageView throws ClassCastException here.
    return new FlightplanPdfPageListItemBinding((ImageView) rootView);
  }
}
