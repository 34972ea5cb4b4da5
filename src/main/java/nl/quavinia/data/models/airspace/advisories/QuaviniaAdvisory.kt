/*
 * An advisory with an optional title, subtitle and regulation details, each null until set.
 */
package nl.quavinia.data.models.airspace.advisories

data class QuaviniaAdvisory(
    var title: String? = null,
    var subtitle: String? = null,
    var details: List<QuaviniaRegulationDetail>? = null
)
