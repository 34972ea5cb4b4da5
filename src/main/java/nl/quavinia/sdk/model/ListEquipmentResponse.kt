/*
 * Wraps a list of QueryEquipmentResponse entries in one mutable equipment property.
 */
package nl.quavinia.sdk.model

data class ListEquipmentResponse(

    var equipment: List<QueryEquipmentResponse>
)
