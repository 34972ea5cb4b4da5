/*
 * Mutable record with nullable fields; its id is a new random UUID for each instance, so copy()
 * yields a different id.
 */
package nl.quavinia.data.models.logbook

import java.util.UUID
import nl.quavinia.data.models.core.QuaviniaLocation

data class QuaviniaPoi(
    var color: String? = null,
    var icon: String? = null,
    var location: QuaviniaLocation? = null,
    var name: String? = null,
) {

    // Client-side identifier, not part of equals/hashCode/toString.
    var id: String = UUID.randomUUID().toString()
}
