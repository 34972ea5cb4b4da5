/*
 * Holds a required name and a required serial, both non-null strings.
 */
package nl.quavinia.sdk.model

data class DjiImportAircraft(
  var name: String,
  var serial: String
)
