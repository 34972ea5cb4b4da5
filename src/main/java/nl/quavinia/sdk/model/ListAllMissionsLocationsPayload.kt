/*
 * Holds an optional limit and offset, both null unless set at construction or later.
 */
package nl.quavinia.sdk.model

data class ListAllMissionsLocationsPayload(
    var limit: Int?=null,
    var offset: Int?=null
)
