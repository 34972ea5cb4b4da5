/*
 * Turns each drone status update into a list of warning rows and publishes it as screen state. The
 * init block collects the status flow for the ViewModel's lifetime. Each emission maps every
 * health message to a list item, puts the current status, if present, at the top, and replaces the
 * state's items. The message type picks an icon and a color, which the resource provider resolves
 * to a color value.
 */
package nl.quavinia.dji.ui.warnings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.live.QuaviniaTelemetryMessage
import nl.quavinia.data.models.live.QuaviniaTelemetryType
import nl.quavinia.dji.services.live.DjiStatusManager
import nl.quavinia.dji.ui.warnings.adapter.DjiWarningListItem

class DjiWarningsViewModel(
    private val statusManager: DjiStatusManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow((UIState()))
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives, and each
            // emission replaces the whole list rather than adding to it.
            statusManager.subscribeToStatus().collectLatest { statusInfo ->
                val list = statusInfo.healthList.map { mapMessageToListItem(it) }.toMutableList()
                // For example, two health messages plus a status give three rows, with the status
                // row first.
                statusInfo.status?.also { status ->
                    list.add(0, mapMessageToListItem(status))
                }

                _uiState.update {
                    it.copy(
                        items = list
                    )
                }
            }
        }
    }

    private fun mapMessageToListItem(message: QuaviniaTelemetryMessage): DjiWarningListItem {
        // Error and Warning share one icon and differ only by background color.
        val icon: Int = when (message.type) {
            QuaviniaTelemetryType.Error -> nl.quavinia.feature_dji.R.drawable.dji_ic_warning
            QuaviniaTelemetryType.Warning -> nl.quavinia.feature_dji.R.drawable.dji_ic_warning
            QuaviniaTelemetryType.Info -> nl.quavinia.feature_dji.R.drawable.dji_ic_info
        }
        val color: Int = when (message.type) {
            QuaviniaTelemetryType.Error -> nl.quavinia.core.R.color.core_danger
            QuaviniaTelemetryType.Warning -> nl.quavinia.core.R.color.core_warning
            QuaviniaTelemetryType.Info -> nl.quavinia.core.R.color.core_neutral
        }
        return DjiWarningListItem(
            title = message.text,
            icon = icon,
            bgColor = resourceProvider.getColor(color)
        )
    }
}
