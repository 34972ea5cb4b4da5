/*
 * Pairs an optional percentage with a datetime typed as any Number.
 */
package nl.quavinia.sdk.model

data class QueryBatteryTelemetryResponse(
    var percentage: Int? = null,
    var datetime: Number? = null,
)
