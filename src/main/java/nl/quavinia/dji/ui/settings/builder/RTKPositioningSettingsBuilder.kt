/*
 * Builds the RTK positioning block of the DJI settings list from the current state of a
 * DjiRTKProvider. Each item reads the provider's flags or rtkState.value when it is built, so the
 * returned block is a snapshot, and a caller must rebuild it to show new values. The enable switch
 * always comes first. After it comes either a connect button or the status and aircraft position
 * rows, chosen by the provider's enabled and custom-network flags. Position values that are
 * missing fall back to the shared not-available string.
 */
package nl.quavinia.dji.ui.settings.builder

import java.util.Locale

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.convertMetersToFeet
import nl.quavinia.data.models.util.QuaviniaUnits
import nl.quavinia.data.services.user.UserService
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.settings.model.ActionListItem
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.SectionListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.dji.ui.settings.model.ValueListItem
import nl.quavinia.feature_dji.R

class RTKPositioningSettingsBuilder(
    private val rtkProvider: DjiRTKProvider,
    private val resourceProvider: ResourceProvider
) {

    fun buildRTKPositioningSettings(): BlockSettingsListItem {
        val mutableList = mutableListOf<BaseListItem>()

        // Settings that are always visible
        mutableList.add(getIsRTKEnabledItem())

        // The branch order decides the rows. If RTK is enabled but not on a custom network, only
        // the connect row is added. If it is on a custom network, the detail rows are added
        // whatever the enabled flag says. For example, enabled=false and connected=false leave the
        // block with just the switch.
        if (rtkProvider.getIsRTKEnabled() && !rtkProvider.getIsConnectedToCustomNetwork()) {
            // Display "connect" button if RTK is enabled but not yet connected
            mutableList.add(getRTKConnectItem())
        } else if (rtkProvider.getIsConnectedToCustomNetwork()) {
            // Display other settings if connected to a custom network
            val additionalSettings = listOf(
                getRTKMaintainAccuracyItem(),
                getRTKStatusForMountPoint(),
                getAircraftSectionLabel(),
                getAircraftLatitude(),
                getAircraftLongitude(),
                getAircraftEllipsoidalHeight(),
                getAircraftGPSSignalLevel(),
                getAircraftRtkGPSSatelliteCount(),
                getRTKGlonassSatelliteCount()
            )
            // The order of this list is the display order, so the section header sits between the
            // accuracy and status rows and the coordinate rows.
            mutableList.addAll(additionalSettings)
        }

        // The block's id defaults to the title resource number, so the block keeps the same id
        // each time it is rebuilt.
        return BlockSettingsListItem(
            titleRes = R.string.dji_block_header_rtk,
            settingsItems = mutableList.toList()
        )
    }

    private fun getAircraftSectionLabel() = SectionListItem(R.string.dji_rtk_aircraft_section_header)

    /**
     * The ActionListItem gets a new random UUID on every build, so this row never keeps its id
     * between rebuilds.
     */
    private fun getRTKConnectItem() = ActionListItem(
        titleRes = R.string.dji_rtk_settings_status,
        buttonTitleRes = R.string.dji_rtk_connect
    )

    private fun getIsRTKEnabledItem() = SwitchListItem(
        R.string.dji_rtk_positioning_enabled, rtkProvider.getIsRTKEnabled()
    )

    private fun getRTKMaintainAccuracyItem() = SwitchListItem(
        R.string.dji_rtk_maintain_accuracy, rtkProvider.getRTKMaintainPositionAccuracy()
    )

    private fun getRTKStatusForMountPoint() = ValueListItem(
        R.string.dji_rtk_settings_status, rtkProvider.rtkState.value.customNetworkConnectionStatus
    )

    private fun getAircraftRtkGPSSatelliteCount() = ValueListItem(
        R.string.dji_rtk_settings_gps, rtkProvider.rtkState.value.totalGPSSatellitesConnected.toString()
    )

    private fun getRTKGlonassSatelliteCount() = ValueListItem(
        R.string.dji_rtk_settings_glonass, rtkProvider.rtkState.value.totalGLONASSSatellitesConnected.toString()
    )

    // -1.0 marks a missing RTK location
    private fun getAircraftLatitude() = ValueListItem(
        R.string.dji_rtk_settings_latitude, (rtkProvider.rtkState.value.rtkLocation?.lat ?: -1.0).let { latitude ->
            if (latitude == -1.0) {
                resourceProvider.getString(nl.quavinia.core.R.string.core_na)
            } else {
                // The default locale sets the decimal mark: 52.1234567 prints as 52.123457 in
                // English and as 52,123457 in Dutch.
                String.format(Locale.getDefault(), "%.6f", latitude)
            }
        }
    )

    private fun getAircraftLongitude() = ValueListItem(
        R.string.dji_rtk_settings_longitude, (rtkProvider.rtkState.value.rtkLocation?.lon ?: -1.0).let { longitude ->
            if (longitude == -1.0) {
                resourceProvider.getString(nl.quavinia.core.R.string.core_na)
            } else {
                String.format(Locale.getDefault(), "%.6f", longitude)
            }
        }
    )

    private fun getAircraftEllipsoidalHeight() = ValueListItem(
        R.string.dji_rtk_settings_ellipsoidal_height,
        rtkProvider.rtkState.value.rtkLocation?.alt.let { alt ->
            val altitude = alt ?: -1.0
            // This `when` is exhaustive over QuaviniaUnits, so adding a unit forces a suffix to be
            // chosen here.
            val units = when (UserService.units) {
                QuaviniaUnits.Metric -> "m"
                QuaviniaUnits.Imperial -> "ft"
            }
            if (altitude == -1.0) {
                resourceProvider.getString(nl.quavinia.core.R.string.core_na)
            } else {
                // Without a Locale argument this also uses the default locale; a converted value
                // of 12.34 prints as 12.3m under Metric or 12.3ft under Imperial.
                String.format("%.1f$units", altitude.convertMetersToFeet())
            }
        }
    )

    /**
     * gnssSignalLevel from the state is used as a string resource id and resolved to display text
     * here.
     */
    private fun getAircraftGPSSignalLevel() = ValueListItem(
        R.string.dji_rtk_settings_gps_signal_strength,
        resourceProvider.getString(rtkProvider.rtkState.value.gnssSignalLevel)
    )
}
