package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.live.QuaviniaTelemetryType
import nl.quavinia.dji.model.status.DjiStatusInfo
import nl.quavinia.feature_dji.R

internal class StatusUiUpdater(private val model: Dji5ViewModel) {
    operator fun invoke(state: DjiStatusInfo) {
        // A missing status counts as Info, the lowest level, so any health message can match or
        // outrank it.
        val statusType = state.status?.type ?: QuaviniaTelemetryType.Info
        // Without any health messages the status alone is shown; with neither, it is left as it is
        val telemetryType =
            state.healthList.maxByOrNull { it.type.level }?.type ?: state.status?.type ?: return

        val maxStatusType = if (telemetryType.level >= statusType.level) {
            telemetryType
        } else {
            statusType
        }

        // This `when` is an expression, so it must cover every QuaviniaTelemetryType; a new type
        // needs its own icon and colour here.
        val (statusIcon, statusColor) = when (maxStatusType) {
            QuaviniaTelemetryType.Error -> Pair(
                R.drawable.dji_ic_warning,
                nl.quavinia.core.R.color.core_danger
            )

            QuaviniaTelemetryType.Warning -> Pair(
                R.drawable.dji_ic_warning,
                nl.quavinia.core.R.color.core_warning
            )

            QuaviniaTelemetryType.Info -> Pair(
                R.drawable.dji_ic_info,
                nl.quavinia.core.R.color.core_neutral
            )
        }
        // The text comes only from the status; a null status clears it, even when a health message
        // sets the icon.
        model._uiState.update {
            it.copy(
                statusText = state.status?.text ?: "",
                statusIcon = statusIcon,
                statusColor = statusColor
            )
        }
    }
}
