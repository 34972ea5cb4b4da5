/*
 * Mutable data holder pairing a battery with its serial string.
 */
package nl.quavinia.sdk.model

data class DjiImportBattery(
    var serial: String
)
