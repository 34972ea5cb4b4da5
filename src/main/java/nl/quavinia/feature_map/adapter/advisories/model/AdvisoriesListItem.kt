package nl.quavinia.feature_map.adapter.advisories.model

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory

/**
 * One advisory row; rows are matched by the advisory's title and subtitle unless another id is passed.
 */
data class AdvisoriesListItem(
    val advisory: QuaviniaAdvisory,
    override val id: String = "${advisory.title}|${advisory.subtitle}"
) : BaseListItem
