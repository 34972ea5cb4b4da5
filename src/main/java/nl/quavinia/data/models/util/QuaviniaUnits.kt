/*
 * Measurement system choice converting both ways to the SDK Units type; both exhaustive when
 * mappings must change together when a constant is added.
 */
package nl.quavinia.data.models.util

import nl.quavinia.sdk.model.Units

enum class QuaviniaUnits {
    Metric,
    Imperial,
    ;

    fun toDto(): Units {
        return when (this) {
            Metric -> Units.Metric
            Imperial -> Units.Imperial
        }
    }

    val isImperial get() = this == Imperial

    companion object {

        fun fromDto(units: Units): QuaviniaUnits {
            return when (units) {
                Units.Metric -> Metric
                Units.Imperial -> Imperial
            }
        }
    }
}
