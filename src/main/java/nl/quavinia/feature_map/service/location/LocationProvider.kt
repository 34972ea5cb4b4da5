/*
 * Tracks the device position by listening to both the GPS and network providers of
 * LocationManager, and publishes one chosen fix as a QuaviniaLocation in a StateFlow. Each
 * listener stores its provider's latest fix and passes both latest fixes to selectBestLocation,
 * which picks the more accurate fix unless that fix is stale. startTrackingUserLocation registers
 * only the providers enabled at that moment, and only when both location permissions are granted;
 * stopTrackingUserLocation unregisters both listeners. The flow holds null until the first fix,
 * and getLastLocation reads the same value without collecting.
 */
package nl.quavinia.feature_map.service.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import nl.quavinia.data.models.core.QuaviniaLocation

import timber.log.Timber

@SuppressLint("MissingPermission")
class LocationProvider(private val context: Context) {

    private companion object {
        /**
         * Milliseconds between updates, which selectBestLocation also uses as its staleness
         * window; a minimum distance of 0 asks for updates even when the device has not moved.
         */
        const val updateLocationInterval = 3000L
        const val updateLocationDistance = 0f
    }

    private val locationManager: LocationManager =
        context.getSystemService(Service.LOCATION_SERVICE) as LocationManager

    /**
     * Stays null until a provider delivers a fix.
     */
    private val lastLocation: MutableStateFlow<QuaviniaLocation?> = MutableStateFlow(null)

    /**
     * Exposed read-only, and because StateFlow skips values equal to the current one, collectors
     * see only changes.
     */
    fun subscribeToLocation(): StateFlow<QuaviniaLocation?> = lastLocation

    /**
     * These are not cleared by stopTrackingUserLocation, so an old fix from one provider can still
     * be compared against new fixes after tracking restarts.
     */
    private var lastGpsLocation: Location? = null
    private var lastNetworkLocation: Location? = null

    /**
     * Only onLocationChanged does anything, so a provider being turned on or off later neither
     * registers nor drops a listener.
     */
    private val gpsLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastGpsLocation = location
            selectBestLocation(location, lastNetworkLocation)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    private val networkLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastNetworkLocation = location
            selectBestLocation(lastGpsLocation, location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun startTrackingUserLocation() {
        // Returns quietly with only a debug log, so the caller gets no updates instead of an
        // exception.
        if (!isLocationPermissionGranted()) {
            Timber.d("No location permissions")
            return
        }

        // The enabled state is read only once, here; a provider enabled later is not picked up
        // until this method runs again.
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (gpsEnabled) {
            requestLocationUpdates(LocationManager.GPS_PROVIDER, gpsLocationListener)
        }

        if (networkEnabled) {
            requestLocationUpdates(LocationManager.NETWORK_PROVIDER, networkLocationListener)
        }
    }

    fun stopTrackingUserLocation() {
        locationManager.removeUpdates(gpsLocationListener)
        locationManager.removeUpdates(networkLocationListener)
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun requestLocationUpdates(provider: String, locationListener: LocationListener) {
        // This overload delivers callbacks on the calling thread's Looper, so it must be called
        // from a thread that has one, such as the main thread.
        locationManager.requestLocationUpdates(
            provider,
            updateLocationInterval,
            updateLocationDistance,
            locationListener
        )
    }

    private fun isLocationPermissionGranted(): Boolean {
        val coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION
        val finePermission = Manifest.permission.ACCESS_FINE_LOCATION

        val coarseCheck = ActivityCompat.checkSelfPermission(context, coarsePermission)
        val fineCheck = ActivityCompat.checkSelfPermission(context, finePermission)

        // Both permissions must be granted; coarse permission alone returns false.
        return coarseCheck == PackageManager.PERMISSION_GRANTED &&
                fineCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When only one provider has a fix, that fix is used; when neither has one, the current value
     * is kept.
     */
    private fun selectBestLocation(gpsLocation: Location?, networkLocation: Location?) {
        // Accuracy is compared, and a GPS fix more than one update interval older than the
        // network fix is treated as stale. On a tie, the network fix wins.
        lastLocation.value = if (gpsLocation != null && networkLocation == null) {
            createQuaviniaLocation(gpsLocation)
        } else if (gpsLocation == null && networkLocation != null) {
            createQuaviniaLocation(networkLocation)
        } else if (gpsLocation != null && networkLocation != null) {
            // accuracy is a radius in metres, so the smaller value is the better fix
            if (gpsLocation.accuracy < networkLocation.accuracy &&
                gpsLocation.elapsedRealtimeNanos >= networkLocation.elapsedRealtimeNanos - updateLocationInterval * 1_000_000
            ) {
                // The interval in milliseconds times 1_000_000 gives nanoseconds. With a network
                // fix at 10 s of elapsed realtime, a GPS fix at 7.5 s passes (7.5 >= 7), but one
                // at 6.5 s does not, so the network fix wins even if GPS is more accurate.
                createQuaviniaLocation(gpsLocation)
            } else {
                createQuaviniaLocation(networkLocation)
            }
        } else {
            // Reassigning the current value emits nothing, and both listeners always pass a
            // non-null fix, so this branch is not reached from them.
            lastLocation.value
        }
    }

    /**
     * Only latitude, longitude and altitude are kept, so accuracy and timing are dropped, and
     * collectors cannot tell which provider produced a fix.
     */
    private fun createQuaviniaLocation(gpsLocation: Location): QuaviniaLocation =
        QuaviniaLocation(gpsLocation.latitude, gpsLocation.longitude, gpsLocation.altitude)

    fun getLastLocation(): QuaviniaLocation? {
        return lastLocation.value
    }

}
