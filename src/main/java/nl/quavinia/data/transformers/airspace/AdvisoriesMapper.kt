/*
 * Converts an advisory response into a display model, one way only, since the Dto type is Unit.
 */
package nl.quavinia.data.transformers.airspace

import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.data.models.airspace.advisories.QuaviniaRegulationDetail
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.AdvisoryResponse

class AdvisoriesMapper : Transformer<AdvisoryResponse, QuaviniaAdvisory, Unit> {
    override fun toModel(entity: AdvisoryResponse): QuaviniaAdvisory {
        return QuaviniaAdvisory().apply {
            title = entity.name
            subtitle = entity.display?.detailedCategory
            // Each display section becomes one regulation detail. details stays null when display
            // or its sections are missing.
            details = entity.display?.sections?.map {
                QuaviniaRegulationDetail().apply {
                    this.name = it.title
                    this.text = it.text
                }
            }
        }
    }

    /**
     * There is no reverse mapping, so this does nothing.
     */
    override fun toDto(model: QuaviniaAdvisory) {}
}
