/*
 * Holds one required non-null Boolean, new, which has no default value.
 */
package nl.quavinia.sdk.model

data class GetFlightsListFilter(
    var new: Boolean
)
