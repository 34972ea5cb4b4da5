/*
 * Bundles an optional timeframe, flight, time and battery-cycle usage, and a due flag, all
 * defaulting to null.
 */
package nl.quavinia.sdk.model

data class AssetStatus(
    var timeframe: DueDueDate? = null,
    var flightsUsage: UsedNumber? = null,
    var timeUsage: UsedNumber? = null,
    var batteryCyclesUsage: UsedNumber? = null,
    var isDue: Boolean? = null
)
