/*
 * Sends one message event, carrying the RTK enable-failed string resource, through the view
 * model's event flow.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.model.DjiSettingsEvent
import nl.quavinia.feature_dji.R

// Reports that enabling RTK positioning failed.
internal suspend fun DjiSettingsViewModel.emitRtkPositioningFailure() {
    _eventFlow.emit(
        DjiSettingsEvent.Message(R.string.dji_error_rtk_enable_failed)
    )
}
