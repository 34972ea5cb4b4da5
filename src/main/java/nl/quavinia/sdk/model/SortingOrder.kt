package nl.quavinia.sdk.model

/**
 * Sorting order.
 */
data class SortingOrder(
        var by: String? = null,
        var order: Orders? = null
)
