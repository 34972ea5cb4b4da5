/*
 * Closed set of download states: finished, in progress, or failed with optional cause.
 */
package nl.quavinia.dji.model.kmz_convert

sealed class DownloadState {
    object Finished : DownloadState()
    data class Downloading(val progress: Int) : DownloadState()
    data class Failed(val error: Throwable? = null) : DownloadState()
}
