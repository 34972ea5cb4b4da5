/*
 * Binds the map_sheet_weather layout: a FrameLayout root holding a close ImageView, three
 * ImageView and TextView pairs, several other TextViews, a RecyclerView, the views layoutContent
 * and vBgMask, and a nested header row bound through MapWeatherHeadersBinding. inflate creates the
 * layout and delegates to bind. bind resolves every required view in a fixed order, builds the
 * nested headers binding as soon as its root is found, and reports the first missing required view
 * by resource name. The ScrollView sv is the only view allowed to be absent, so its field can be
 * null.
 */
package nl.quavinia.feature_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_map.R;

public final class MapSheetWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Binding for the included header row; it in turn holds one MapWeatherHeaderBinding per header
   * entry.
   */
  @NonNull
  public final MapWeatherHeadersBinding headers;

  @NonNull
  public final ImageView ivSunrise;

  @NonNull
  public final ImageView ivSunset;

  @NonNull
  public final ImageView ivTimeUntilSunset;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Null when the bound layout has no view with id sv, so check it before use.
   */
  @Nullable
  public final ScrollView sv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvCoords;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTimeUntilSunset;

  @NonNull
  public final View vBgMask;

  private MapSheetWeatherBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MapWeatherHeadersBinding headers, @NonNull ImageView ivSunrise,
      @NonNull ImageView ivSunset, @NonNull ImageView ivTimeUntilSunset,
      @NonNull View layoutContent, @NonNull RecyclerView rvItems, @Nullable ScrollView sv,
      @NonNull TextView tvAddress, @NonNull TextView tvAdv, @NonNull TextView tvCoords,
      @NonNull TextView tvSunrise, @NonNull TextView tvSunset,
      @NonNull TextView tvTimeUntilSunset, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.headers = headers;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.ivTimeUntilSunset = ivTimeUntilSunset;
    this.layoutContent = layoutContent;
    this.rvItems = rvItems;
    this.sv = sv;
    this.tvAddress = tvAddress;
    this.tvAdv = tvAdv;
    this.tvCoords = tvCoords;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTimeUntilSunset = tvTimeUntilSunset;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned View is the layout root. A true
    // attachToParent is then applied by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_sheet_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetWeatherBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Every required lookup sets id first, so at a break id names the missing view. For example,
    // if btnClose, headers and ivSunrise are found but ivSunset is not, the message names
    // ivSunset.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headers;
      View headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }
      // Binding the nested row can throw on its own. That exception propagates out of this bind
      // and names the missing view inside the header row, not R.id.headers.
      MapWeatherHeadersBinding binding_headers = MapWeatherHeadersBinding.bind(headers);

      id = R.id.ivSunrise;
      ImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.ivSunset;
      ImageView ivSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivSunset == null) {
        break missingId;
      }

      id = R.id.ivTimeUntilSunset;
      ImageView ivTimeUntilSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeUntilSunset == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      ScrollView sv = ViewBindings.findChildViewById(rootView, R.id.sv);

      // The sv lookup never sets id, so id keeps R.id.rvItems until this line, and a missing sv
      // never reaches the throw.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAdv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tvCoords;
      TextView tvCoords = ViewBindings.findChildViewById(rootView, id);
      if (tvCoords == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tvSunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tvTimeUntilSunset;
      TextView tvTimeUntilSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUntilSunset == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if rootView has another type. sv is
      // passed through even when it is null.
      return new MapSheetWeatherBinding((FrameLayout) rootView, btnClose, binding_headers,
          ivSunrise, ivSunset, ivTimeUntilSunset, layoutContent, rvItems, sv, tvAddress, tvAdv,
          tvCoords, tvSunrise, tvSunset, tvTimeUntilSunset, vBgMask);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
