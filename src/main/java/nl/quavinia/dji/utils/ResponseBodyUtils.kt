/*
 * Copies an OkHttp response body into a file and reports progress as a Flow of DownloadState. The
 * flow emits 0% first, then percentages while copying, then Finished, or Failed with the
 * exception. The work runs on the IO dispatcher, and distinctUntilChanged drops consecutive equal
 * states.
 */
package nl.quavinia.dji.utils

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import nl.quavinia.dji.model.kmz_convert.DownloadState
import okhttp3.ResponseBody

fun ResponseBody.saveFile(destination: String): Flow<DownloadState> {
    val body = this
    return flow {
        emit(DownloadState.Downloading(0))

        val file = File(destination)

        try {
            body.byteStream().buffered().use { input ->
                file.outputStream().buffered().use { fileOut ->
                    val contentLength = body.contentLength()
                    var bytesCopied: Long = 0
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytes = input.read(buffer)
                    while (bytes >= 0) {
                        fileOut.write(buffer, 0, bytes)
                        bytesCopied += bytes
                        bytes = input.read(buffer)
                        // Progress is emitted only when the length is known, for example 2500 of
                        // 10000 bytes gives 25. When contentLength is -1 (unknown), only 0% and
                        // the final state appear.
                        if (contentLength > 0) emit(DownloadState.Downloading(((bytesCopied * 100) / contentLength).toInt()))
                    }
                }
            }

            emit(DownloadState.Finished)
        } catch (e: Exception) {
            emit(DownloadState.Failed(e))
        }
    }.flowOn(Dispatchers.IO)
        .distinctUntilChanged()
}
