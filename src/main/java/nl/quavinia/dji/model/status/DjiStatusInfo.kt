/*
 * Holds an optional status message plus a health message list, empty by default.
 */
package nl.quavinia.dji.model.status

import nl.quavinia.data.models.live.QuaviniaTelemetryMessage

data class DjiStatusInfo(
    val status: QuaviniaTelemetryMessage? = null,
    val healthList: List<QuaviniaTelemetryMessage> = emptyList()
)
