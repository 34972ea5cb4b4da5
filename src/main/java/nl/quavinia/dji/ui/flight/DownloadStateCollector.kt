/*
 * Turns download state updates into side effects: progress is only logged, a failure is logged and
 * posts a localized error message, and a finished download prepares a waypoint mission from the
 * KMZ file.
 */
package nl.quavinia.dji.ui.flight

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.quavinia.dji.model.kmz_convert.DownloadState
import nl.quavinia.feature_dji.R
import timber.log.Timber

internal class DownloadStateCollector(private val viewModel: Dji5ViewModel) : FlowCollector<DownloadState?> {
    override suspend fun emit(value: DownloadState?) {
        // Null and any other state go to the empty else branch and do nothing.
        when (value) {
            is DownloadState.Downloading -> {
                Timber.i("Download progress: $value")
            }

            is DownloadState.Failed -> {
                Timber.e("Download failed: $value")
                // The event is emitted in a new coroutine in the view model scope, so this emit
                // returns without waiting for it to be delivered.
                viewModel.viewModelScope.launch {
                    viewModel._uiEvents.emit(UIEvent.Message(R.string.dji_error_download_waypoint_mission))
                }
            }

            is DownloadState.Finished -> {
                viewModel.viewModelScope.launch {
                    // The file path comes from waypointsRepo, not from the emitted state.
                    viewModel.waypointsInteractor.prepareMissionFromKmz(viewModel.waypointsRepo.constructFullFilePath())
                }
            }

            else -> {}
        }
    }
}
