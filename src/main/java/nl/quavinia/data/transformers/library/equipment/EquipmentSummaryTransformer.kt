/*
 * Builds a reduced QuaviniaEquipment from a QueryEquipmentResponse, copying the id, avatar, maker,
 * model, name, serial and airworthiness flag. toDto returns Unit and does no work.
 */
package nl.quavinia.data.transformers.library.equipment

import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryEquipmentResponse

class EquipmentSummaryTransformer :
    Transformer<QueryEquipmentResponse, QuaviniaEquipment, Unit> {

    override fun toDto(model: QuaviniaEquipment) {
    }

    override fun toModel(entity: QueryEquipmentResponse): QuaviniaEquipment {
        return QuaviniaEquipment().apply {
            id = entity.id
            avatarPath = entity.avatar?.src
            manufacturer = entity.manufacturer
            model = entity.model
            name = entity.name.orEmpty()
            // The response's serialNumber feeds the model's serial field.
            serial = entity.serialNumber
            // Only a present status is mapped. A null one keeps whatever status a new
            // QuaviniaEquipment starts with.
            entity.status?.let { entityStatus ->
                status = if (entityStatus == Airworthiness.NotAirWorthy) {
                    QuaviniaTargetStatus.NotAirworthy
                } else {
                    QuaviniaTargetStatus.Airworthy
                }
            }
        }
    }
}
