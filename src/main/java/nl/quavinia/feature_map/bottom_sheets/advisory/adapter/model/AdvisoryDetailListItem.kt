package nl.quavinia.feature_map.bottom_sheets.advisory.adapter.model

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.airspace.advisories.QuaviniaRegulationDetail

/**
 * One regulation detail of an advisory; rows are matched by the detail's name unless another id is passed.
 */
data class AdvisoryDetailListItem(
    val detail: QuaviniaRegulationDetail,
    override val id: String = detail.name.orEmpty()
) : BaseListItem
