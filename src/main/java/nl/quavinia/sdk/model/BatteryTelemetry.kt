/*
 * Mutable holder for a single optional percentage, which is null when absent.
 */
package nl.quavinia.sdk.model

data class BatteryTelemetry(
    var percentage: Int? = null,
)
