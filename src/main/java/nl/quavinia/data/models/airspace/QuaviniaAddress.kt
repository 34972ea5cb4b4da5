/*
 * Holds an address with display text and an id; location and distance are mutable and start null.
 */
package nl.quavinia.data.models.airspace

import nl.quavinia.data.models.core.QuaviniaLocation

data class QuaviniaAddress(
    val title: String = "",
    val subtitle: String = "",
    val id: String = "",
    var location: QuaviniaLocation? = null,
    var distance: Int? = null,
)
