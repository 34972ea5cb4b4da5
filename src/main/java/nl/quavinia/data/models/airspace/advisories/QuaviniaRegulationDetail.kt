package nl.quavinia.data.models.airspace.advisories

/**
 * One titled text section of an advisory; both fields may be missing.
 */
data class QuaviniaRegulationDetail(
    var name: String? = null,
    var text: String? = null
)
