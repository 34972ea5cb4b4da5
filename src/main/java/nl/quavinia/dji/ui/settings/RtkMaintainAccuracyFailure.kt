package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.model.DjiSettingsEvent
import nl.quavinia.feature_dji.R

// Reports that enabling RTK accuracy maintenance failed.
internal suspend fun DjiSettingsViewModel.emitRtkMaintainAccuracyFailure() {
    // Emits only a string resource; the underlying error detail is not passed on.
    _eventFlow.emit(
        DjiSettingsEvent.Message(R.string.dji_error_rtk_enable_accuracy_positioning_failed)
    )
}
