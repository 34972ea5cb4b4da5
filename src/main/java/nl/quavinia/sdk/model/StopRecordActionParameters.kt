/*
 * Data class wrapping one mutable list of PayloadLenses; equality and hashCode compare the list
 * contents.
 */
package nl.quavinia.sdk.model

data class StopRecordActionParameters(
    var lenses: List<PayloadLenses>
)
