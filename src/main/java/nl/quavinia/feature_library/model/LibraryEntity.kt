/*
 * Lists the five library categories; AssetsFragment's SearchAdapter is typed on this enum.
 */
package nl.quavinia.feature_library.model

enum class LibraryEntity {
  Battery,
  Drone,
  Equipment,
  Checklist,
  Documents,
}
