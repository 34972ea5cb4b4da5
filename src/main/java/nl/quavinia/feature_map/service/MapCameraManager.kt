/*
 * Animates a Mapbox camera to a location, but only after onMapLoaded has been called; a target
 * left in zoomToAfterLoad before then is flown to on load at zoomLevelAfterLoad. It also reads the
 * current camera target back as a QuaviniaLocation.
 */
package nl.quavinia.feature_map.service

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import nl.quavinia.data.models.core.QuaviniaLocation
import timber.log.Timber

class MapCameraManager {

    /**
     * Read only by onMapLoaded; zoomTo calls made before load are dropped, so a pending target has
     * to be stored here.
     */
    var zoomToAfterLoad: QuaviniaLocation? = null
    var zoomLevelAfterLoad = 14.0
    private var mapLoaded = false

    fun zoomTo(
        mapboxMap: MapboxMap,
        location: QuaviniaLocation,
        bearing: Double? = null,
        zoom: Double = 14.0,
        padding: Double = 0.0,
    ) {
        Timber.i("Zoom: $location, $mapLoaded with padding: $padding")

        // Before onMapLoaded this returns without queuing the request.
        if (mapLoaded.not()) return

        mapboxMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .zoom(zoom)
                    .target(LatLng(location.lat, location.lon))
                    .bearing(bearing ?: mapboxMap.cameraPosition.bearing)
                    .padding(padding, 0.0, 0.0, 0.0)
                    .build()
            ),
            300
        )
    }

    fun onMapLoaded(mapboxMap: MapboxMap) {
        // Set before the pending zoom, otherwise zoomTo would return early.
        mapLoaded = true

        zoomToAfterLoad?.let { zoomTo(mapboxMap, it, zoom = zoomLevelAfterLoad) }
    }

    fun getCenterPoint(mapboxMap: MapboxMap): QuaviniaLocation {
        val location = QuaviniaLocation()

        location.lat = mapboxMap.cameraPosition.target.latitude
        location.lon = mapboxMap.cameraPosition.target.longitude

        return location
    }
}
