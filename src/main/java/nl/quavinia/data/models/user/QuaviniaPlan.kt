/*
 * Holds a plan's id, type, and Joda DateTime start and end, all nullable.
 */
package nl.quavinia.data.models.user

import org.joda.time.DateTime

data class QuaviniaPlan(
    var id: String? = null,
    var startedAt: DateTime? = null,
    var endsAt: DateTime? = null,
    var name: QuaviniaPlanType? = null
)
