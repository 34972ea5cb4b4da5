/*
 * Builds a reduced QuaviniaDrone from a QueryDroneResponse, copying the id, avatar, maker, model,
 * name and an airworthiness flag. The reverse direction produces nothing.
 */
package nl.quavinia.data.transformers.library.drone

import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryDroneResponse

class DroneSummaryTransformer :
    Transformer<QueryDroneResponse, QuaviniaDrone, Unit> {

    override fun toDto(model: QuaviniaDrone) {
    }

    override fun toModel(entity: QueryDroneResponse): QuaviniaDrone {
        return QuaviniaDrone().apply {
            id = entity.id
            // The avatar path stays null when the response has no avatar.
            avatarPath = entity.avatar?.src
            manufacturer = entity.manufacturer.orEmpty()
            model = entity.model.orEmpty()
            name = entity.name.orEmpty()
            // Any status other than NotAirWorthy, including a null one, maps to Airworthy.
            status = if (entity.status == Airworthiness.NotAirWorthy) {
                QuaviniaTargetStatus.NotAirworthy
            } else {
                QuaviniaTargetStatus.Airworthy
            }
        }
    }
}
