/*
 * Binds the map_weather_headers layout, a LinearLayoutCompat root containing nine header entries,
 * each wrapped in its own MapWeatherHeaderBinding. bind walks the entries in a fixed order: it
 * finds each entry's root by id, fails if the root is absent, then at once binds that entry's icon
 * and text. MapSheetWeatherBinding calls this bind for its headers view, so any failure here also
 * ends the outer bind. The result exposes the nine nested bindings as public final fields.
 */
package nl.quavinia.feature_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_map.R;

public final class MapWeatherHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each header field is a nested binding, so its views are reached as headerClouds.ivIcon and
   * headerClouds.tvHeader.
   */
  @NonNull
  public final MapWeatherHeaderBinding headerClouds;

  @NonNull
  public final MapWeatherHeaderBinding headerGust;

  @NonNull
  public final MapWeatherHeaderBinding headerHumidity;

  @NonNull
  public final MapWeatherHeaderBinding headerKpIndex;

  @NonNull
  public final MapWeatherHeaderBinding headerPressure;

  @NonNull
  public final MapWeatherHeaderBinding headerRain;

  @NonNull
  public final MapWeatherHeaderBinding headerTemperature;

  @NonNull
  public final MapWeatherHeaderBinding headerVisibility;

  @NonNull
  public final MapWeatherHeaderBinding headerWind;

  private MapWeatherHeadersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MapWeatherHeaderBinding headerClouds, @NonNull MapWeatherHeaderBinding headerGust,
      @NonNull MapWeatherHeaderBinding headerHumidity,
      @NonNull MapWeatherHeaderBinding headerKpIndex,
      @NonNull MapWeatherHeaderBinding headerPressure, @NonNull MapWeatherHeaderBinding headerRain,
      @NonNull MapWeatherHeaderBinding headerTemperature,
      @NonNull MapWeatherHeaderBinding headerVisibility,
      @NonNull MapWeatherHeaderBinding headerWind) {
    this.rootView = rootView;
    this.headerClouds = headerClouds;
    this.headerGust = headerGust;
    this.headerHumidity = headerHumidity;
    this.headerKpIndex = headerKpIndex;
    this.headerPressure = headerPressure;
    this.headerRain = headerRain;
    this.headerTemperature = headerTemperature;
    this.headerVisibility = headerVisibility;
    this.headerWind = headerWind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWeatherHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWeatherHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned View is this row's root. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_weather_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWeatherHeadersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Failures come at two levels. A missing entry root breaks out with id set to that entry. A
    // missing ivIcon or tvHeader inside an entry throws from MapWeatherHeaderBinding.bind and
    // never reaches the message below.
    missingId: {
      id = R.id.headerClouds;
      View headerClouds = ViewBindings.findChildViewById(rootView, id);
      if (headerClouds == null) {
        break missingId;
      }
      // The entry is bound before the next lookup. So if headerClouds lacks tvHeader, the
      // exception names tvHeader and headerGust is never searched.
      MapWeatherHeaderBinding binding_headerClouds = MapWeatherHeaderBinding.bind(headerClouds);

      id = R.id.headerGust;
      View headerGust = ViewBindings.findChildViewById(rootView, id);
      if (headerGust == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerGust = MapWeatherHeaderBinding.bind(headerGust);

      id = R.id.headerHumidity;
      View headerHumidity = ViewBindings.findChildViewById(rootView, id);
      if (headerHumidity == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerHumidity = MapWeatherHeaderBinding.bind(headerHumidity);

      id = R.id.headerKpIndex;
      View headerKpIndex = ViewBindings.findChildViewById(rootView, id);
      if (headerKpIndex == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerKpIndex = MapWeatherHeaderBinding.bind(headerKpIndex);

      id = R.id.headerPressure;
      View headerPressure = ViewBindings.findChildViewById(rootView, id);
      if (headerPressure == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerPressure = MapWeatherHeaderBinding.bind(headerPressure);

      id = R.id.headerRain;
      View headerRain = ViewBindings.findChildViewById(rootView, id);
      if (headerRain == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerRain = MapWeatherHeaderBinding.bind(headerRain);

      id = R.id.headerTemperature;
      View headerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (headerTemperature == null) {
        break missingId;
      }
      // If the first six entries bind but headerTemperature is absent, id is
      // R.id.headerTemperature at the break, and the last two entries are never looked up.
      MapWeatherHeaderBinding binding_headerTemperature = MapWeatherHeaderBinding.bind(headerTemperature);

      id = R.id.headerVisibility;
      View headerVisibility = ViewBindings.findChildViewById(rootView, id);
      if (headerVisibility == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerVisibility = MapWeatherHeaderBinding.bind(headerVisibility);

      id = R.id.headerWind;
      View headerWind = ViewBindings.findChildViewById(rootView, id);
      if (headerWind == null) {
        break missingId;
      }
      MapWeatherHeaderBinding binding_headerWind = MapWeatherHeaderBinding.bind(headerWind);

      // Reached only after all nine entries are bound. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new MapWeatherHeadersBinding((LinearLayoutCompat) rootView, binding_headerClouds,
          binding_headerGust, binding_headerHumidity, binding_headerKpIndex, binding_headerPressure,
          binding_headerRain, binding_headerTemperature, binding_headerVisibility,
          binding_headerWind);
    }
    // Only failed entry-root lookups reach here, so the message always names one of the nine
    // header ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
