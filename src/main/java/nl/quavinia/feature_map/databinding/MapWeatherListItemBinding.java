/*
 * Wraps an inflated weather list-item layout in typed fields: the root LinearLayoutCompat, nine
 * weather cells each held as a MapWeatherCellBinding, and a time TextView. Both inflate overloads
 * end in bind. The three-argument one inflates without attaching, adds the view to the parent only
 * when asked, and then passes it to bind. bind looks up each child by ID in a fixed order and
 * builds the instance through the private constructor. If any child is absent, bind throws
 * NullPointerException naming that resource, so an instance exists only when every field is
 * non-null.
 */
package nl.quavinia.feature_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_map.R;

public final class MapWeatherListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayoutCompat, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each cell field holds the nested MapWeatherCellBinding for that child, not the raw view, so
   * callers reach the cell's own views through it.
   */
  @NonNull
  public final MapWeatherCellBinding cellClouds;

  @NonNull
  public final MapWeatherCellBinding cellGust;

  @NonNull
  public final MapWeatherCellBinding cellHumidity;

  @NonNull
  public final MapWeatherCellBinding cellKpIndex;

  @NonNull
  public final MapWeatherCellBinding cellPressure;

  @NonNull
  public final MapWeatherCellBinding cellRain;

  @NonNull
  public final MapWeatherCellBinding cellTemperature;

  @NonNull
  public final MapWeatherCellBinding cellVisibility;

  @NonNull
  public final MapWeatherCellBinding cellWind;

  @NonNull
  public final TextView tvTime;

  private MapWeatherListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MapWeatherCellBinding cellClouds, @NonNull MapWeatherCellBinding cellGust,
      @NonNull MapWeatherCellBinding cellHumidity, @NonNull MapWeatherCellBinding cellKpIndex,
      @NonNull MapWeatherCellBinding cellPressure, @NonNull MapWeatherCellBinding cellRain,
      @NonNull MapWeatherCellBinding cellTemperature, @NonNull MapWeatherCellBinding cellVisibility,
      @NonNull MapWeatherCellBinding cellWind, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cellClouds = cellClouds;
    this.cellGust = cellGust;
    this.cellHumidity = cellHumidity;
    this.cellKpIndex = cellKpIndex;
    this.cellPressure = cellPressure;
    this.cellRain = cellRain;
    this.cellTemperature = cellTemperature;
    this.cellVisibility = cellVisibility;
    this.cellWind = cellWind;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWeatherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params apply to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWeatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the item view rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.map_weather_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWeatherListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID for the error.
    int id;
    // Each successful lookup falls through to the next; a break skips the return and reaches the
    // throw after the block.
    missingId: {
      id = R.id.cellClouds;
      View cellClouds = ViewBindings.findChildViewById(rootView, id);
      if (cellClouds == null) {
        break missingId;
      }
      // Cells are bound as soon as they are found, so the nested bindings built before a missing
      // child are simply dropped when bind throws.
      MapWeatherCellBinding binding_cellClouds = MapWeatherCellBinding.bind(cellClouds);

      id = R.id.cellGust;
      View cellGust = ViewBindings.findChildViewById(rootView, id);
      if (cellGust == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellGust = MapWeatherCellBinding.bind(cellGust);

      id = R.id.cellHumidity;
      View cellHumidity = ViewBindings.findChildViewById(rootView, id);
      if (cellHumidity == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellHumidity = MapWeatherCellBinding.bind(cellHumidity);

      id = R.id.cellKpIndex;
      View cellKpIndex = ViewBindings.findChildViewById(rootView, id);
      if (cellKpIndex == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellKpIndex = MapWeatherCellBinding.bind(cellKpIndex);

      id = R.id.cellPressure;
      View cellPressure = ViewBindings.findChildViewById(rootView, id);
      if (cellPressure == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellPressure = MapWeatherCellBinding.bind(cellPressure);

      id = R.id.cellRain;
      View cellRain = ViewBindings.findChildViewById(rootView, id);
      if (cellRain == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellRain = MapWeatherCellBinding.bind(cellRain);

      id = R.id.cellTemperature;
      View cellTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cellTemperature == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellTemperature = MapWeatherCellBinding.bind(cellTemperature);

      id = R.id.cellVisibility;
      View cellVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cellVisibility == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellVisibility = MapWeatherCellBinding.bind(cellVisibility);

      id = R.id.cellWind;
      View cellWind = ViewBindings.findChildViewById(rootView, id);
      if (cellWind == null) {
        break missingId;
      }
      MapWeatherCellBinding binding_cellWind = MapWeatherCellBinding.bind(cellWind);

      id = R.id.tvTime;
      // The found view is taken as TextView; a child with this ID of another view type would fail
      // the cast with ClassCastException.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MapWeatherListItemBinding((LinearLayoutCompat) rootView, binding_cellClouds,
          binding_cellGust, binding_cellHumidity, binding_cellKpIndex, binding_cellPressure,
          binding_cellRain, binding_cellTemperature, binding_cellVisibility, binding_cellWind,
          tvTime);
    }
    // Turns the int ID into its full resource name for the message; e.g. with no cellRain child,
    // id still holds R.id.cellRain and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
