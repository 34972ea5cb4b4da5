/*
 * Same shape as Limitable: a nullable limit and offset, null by default.
 */
package nl.quavinia.sdk.model

data class ListAllDronesPayload(
    var limit: Int? = null,
    var offset: Int? = null
)
