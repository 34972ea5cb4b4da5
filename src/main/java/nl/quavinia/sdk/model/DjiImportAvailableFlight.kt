/*
 * Nests a required DjiImportAircraft; only address is nullable, and it defaults to null.
 */
package nl.quavinia.sdk.model

data class DjiImportAvailableFlight(
  var id: String,
  var name: String,
  var address: String? = null,
  var aircraft: DjiImportAircraft,
  var startDate: String
)
