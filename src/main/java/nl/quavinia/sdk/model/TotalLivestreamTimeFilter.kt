/*
 * Holds two nullable Number fields, fromFinishedAt and tillFinishedAt, both defaulting to null.
 */
package nl.quavinia.sdk.model

data class TotalLivestreamTimeFilter(
    var fromFinishedAt: Number? = null,
    var tillFinishedAt: Number? = null
)
