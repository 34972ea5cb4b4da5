package nl.quavinia.sdk.model

/**
 * Sortable option.
 */
data class Sortable(
        var sort: SortingOrder? = null
)
