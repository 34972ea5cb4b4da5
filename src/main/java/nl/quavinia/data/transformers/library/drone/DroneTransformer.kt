/*
 * Converts a QueryDroneResponse into a fuller QuaviniaDrone than the summary transformer does, and
 * converts QuaviniaDrone into a SetDronePayload for writing. Reading hands nested stats to a
 * private StatsTransformer. Writing applies defaults, so an empty name or registration is replaced
 * or left unset.
 */
package nl.quavinia.data.transformers.library.drone

import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.StatsTransformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryDroneResponse
import nl.quavinia.sdk.model.SetDronePayload

class DroneTransformer: Transformer<QueryDroneResponse, QuaviniaDrone, SetDronePayload> {
    private val statsTransformer = StatsTransformer()

    override fun toDto(model: QuaviniaDrone): SetDronePayload {
        return SetDronePayload().apply {
            id = model.id
            manufacturer = model.manufacturer
            this.model = model.model
            // An empty registration is left unset on the payload rather than sent as an empty
            // string.
            if (model.registration.isNotEmpty()) registration = model.registration
            // An empty name is replaced with "Drone" before sending.
            name = model.name.ifEmpty { "Drone" }
            serial = model.serial
            firmwareVersion = model.firmwareVersion
            weight = model.weight
        }
    }

    override fun toModel(entity: QueryDroneResponse): QuaviniaDrone {
        return QuaviniaDrone().apply {
            manufacturer = entity.manufacturer.orEmpty()
            model = entity.model.orEmpty()
            avatarPath = entity.avatar?.src
            registration = entity.registration.orEmpty()
            serial = entity.serial.orEmpty()
            id = entity.id
            weight = entity.weight
            firmwareVersion = entity.firmwareVersion
            // A null status leaves the model's default status in place, unlike the summary
            // transformer, which turns null into Airworthy.
            entity.status?.let {
                status = if (it == Airworthiness.NotAirWorthy) {
                    QuaviniaTargetStatus.NotAirworthy
                } else {
                    QuaviniaTargetStatus.Airworthy
                }
            }
            // Stats stay null when the response carries none.
            stats = entity.stats?.let { statsTransformer.toModel(it) }
            // Only null triggers the fallback, so a name of "" stays empty. A null name with
            // serial "A12" yields "A12", and a null name and null serial yield "Drone".
            name = entity.name ?: entity.serial ?: "Drone"
        }
    }
}
