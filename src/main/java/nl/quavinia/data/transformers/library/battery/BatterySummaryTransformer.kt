/*
 * Builds a reduced QuaviniaBattery holding only identity fields and status from a battery query
 * response. toDto returns nothing, so this mapper only reads.
 */
package nl.quavinia.data.transformers.library.battery

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryBatteryResponse

class BatterySummaryTransformer : Transformer<QueryBatteryResponse, QuaviniaBattery, Unit> {

    override fun toModel(entity: QueryBatteryResponse): QuaviniaBattery {
        return QuaviniaBattery().apply {
            id = entity.id
            manufacturer = entity.manufacturer ?: ""
            // An empty name falls back to the serial; a null name, or an empty name with a null
            // serial, gives "Battery".
            name = entity.name?.ifEmpty { entity.serial } ?: "Battery"
            model = entity.model ?: ""
            serial = entity.serial ?: ""
            // Only NotAirWorthy maps to NotAirworthy; every other value, null included, counts as
            // airworthy.
            status = when (entity.status) {
                Airworthiness.NotAirWorthy -> QuaviniaTargetStatus.NotAirworthy
                else -> QuaviniaTargetStatus.Airworthy
            }
        }
    }

    override fun toDto(model: QuaviniaBattery) {}
}
