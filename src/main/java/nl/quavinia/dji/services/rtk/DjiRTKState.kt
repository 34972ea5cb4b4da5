/*
 * Holds one immutable snapshot of RTK positioning status, with flags, error text, custom network
 * status, location and satellite counts. As a data class, it changes through copy() with new
 * values.
 */
package nl.quavinia.dji.services.rtk

import nl.quavinia.core.R
import nl.quavinia.data.models.core.QuaviniaLocation

/**
 * Defaults mean nothing is known yet: false flags, no error or location, zero satellites.
 * gnssSignalLevel holds a string resource id, starting at R.string.core_na, not a numeric signal
 * level.
 */
data class DjiRTKState(
    val isRTKEnabled: Boolean = false,
    val rtkError: String? = null,
    val isRTKConnected: Boolean = false,
    val isRTKSupported: Boolean = false,
    val isRTKDongleConnected: Boolean = false,
    val customNetworkConnectionStatus: String = "",
    val isConnectedToCustomNetwork: Boolean = false,
    val isRTKHealthy: Boolean = false,
    val maintainAccuracy: Boolean = false,
    val rtkLocation: QuaviniaLocation? = null,
    val totalGPSSatellitesConnected: Int = 0,
    val totalGLONASSSatellitesConnected: Int = 0,
    val gnssSignalLevel: Int = R.string.core_na,
)
