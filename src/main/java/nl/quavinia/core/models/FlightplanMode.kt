/*
 * Enumerates three flight plan modes, New, Edit and View, with no attached data.
 */
package nl.quavinia.core.models

enum class FlightplanMode {
    New,
    Edit,
    View
}
