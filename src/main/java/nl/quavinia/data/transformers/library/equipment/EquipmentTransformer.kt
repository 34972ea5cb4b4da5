/*
 * Converts equipment from QueryEquipmentResponse to QuaviniaEquipment on read, and from
 * QuaviniaEquipment to SetEquipmentPayload on write. Both directions carry the same version,
 * maker, model, serial and weight fields. The purchase date moves between epoch seconds on the
 * wire and a Joda DateTime in the model. Nested stats on read go through a private
 * StatsTransformer.
 */
package nl.quavinia.data.transformers.library.equipment

import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.StatsTransformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryEquipmentResponse
import nl.quavinia.sdk.model.SetEquipmentPayload
import org.joda.time.DateTime

class EquipmentTransformer: Transformer<QueryEquipmentResponse, QuaviniaEquipment, SetEquipmentPayload> {
    
    private val statsTransformer = StatsTransformer()

    override fun toDto(model: QuaviniaEquipment): SetEquipmentPayload {
        return SetEquipmentPayload().apply {
            id = model.id
            firmwareVersion = model.firmwareVersion
            hardwareVersion = model.hardwareVersion
            manufacturer = model.manufacturer
            this.model = model.model
            name = model.name
            // Long division truncates to whole seconds, so 1700000000999 ms becomes 1700000000 s
            // and the sub-second part is lost. A null date stays null.
            purchasedAt = model.purchaseDate?.let { it.millis / 1000 }
            serialNumber = model.serial
            weight = model.weight
        }
    }

    override fun toModel(entity: QueryEquipmentResponse): QuaviniaEquipment {
        return QuaviniaEquipment().apply {
            id = entity.id
            firmwareVersion = entity.firmwareVersion
            hardwareVersion = entity.hardwareVersion
            manufacturer = entity.manufacturer
            model = entity.model
            // A null name falls back to the model string, then to an empty string.
            name = entity.name ?: entity.model ?: ""
            // purchasedAt is in seconds, DateTime expects milliseconds
            purchaseDate = entity.purchasedAt?.let { DateTime(it * 1000) }
            serial = entity.serialNumber
            weight = entity.weight
            avatarPath = entity.avatar?.src
            // A null status keeps the model's default. Any other value except NotAirWorthy maps to
            // Airworthy.
            entity.status?.let {
                status = if (it == Airworthiness.NotAirWorthy) {
                    QuaviniaTargetStatus.NotAirworthy
                } else {
                    QuaviniaTargetStatus.Airworthy
                }
            }
            // Stats stay null when the response carries none.
            stats = entity.stats?.let { statsTransformer.toModel(it) }
        }
    }
}
