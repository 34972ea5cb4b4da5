/*
 * Holds two required, mutable strings, id and flight, with generated value equality and copy.
 */
package nl.quavinia.sdk.model

data class ListDroneTelemetryPayload(

    var id: String,

    var flight: String
)
