/*
 * Nullable limit and offset, null by default, matching ListAllDronesPayload's shape.
 */
package nl.quavinia.sdk.model

data class ListAllIncidentsPayload(
    var limit: Int? = null,
    var offset: Int? = null
)
