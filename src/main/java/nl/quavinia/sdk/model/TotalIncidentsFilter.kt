/*
 * Holds two nullable Number fields, fromCreatedAt and tillCreatedAt, both defaulting to null.
 */
package nl.quavinia.sdk.model

data class TotalIncidentsFilter(
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null
)
