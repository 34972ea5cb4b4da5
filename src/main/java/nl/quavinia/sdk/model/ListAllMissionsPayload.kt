/*
 * Holds an optional limit and offset that default to null; as var fields, they can change after
 * construction.
 */
package nl.quavinia.sdk.model

data class ListAllMissionsPayload(
    var limit: Int?=null,
    var offset: Int?=null
)
