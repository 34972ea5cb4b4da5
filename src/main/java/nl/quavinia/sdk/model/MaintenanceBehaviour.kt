package nl.quavinia.sdk.model

/**
 * Every count may be null, and a null count is not the same as zero.
 */
data class MaintenanceBehaviour(
    var timeframe: Int? = null,
    /** The time used. */
    var timeUsage: Int? = null,
    /** The number of flights. */
    var flightsUsage: Int? = null,
    /** The number of battery cycles. */
    var batteryCycles: Int? = null,
)
