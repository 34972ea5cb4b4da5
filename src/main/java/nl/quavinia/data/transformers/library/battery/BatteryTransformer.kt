/*
 * Converts a full battery record both ways. toModel fills a QuaviniaBattery from a query response
 * and hands nested stats to StatsTransformer. toDto builds a SetBatteryPayload from the model. The
 * last-charged time is in seconds on the SDK side and a Joda DateTime on the model side.
 */
package nl.quavinia.data.transformers.library.battery

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.StatsTransformer
import nl.quavinia.sdk.model.Airworthiness
import nl.quavinia.sdk.model.QueryBatteryResponse
import nl.quavinia.sdk.model.SetBatteryPayload
import org.joda.time.DateTime

class BatteryTransformer : Transformer<QueryBatteryResponse, QuaviniaBattery, SetBatteryPayload> {

    private val statsTransformer = StatsTransformer()

    override fun toModel(entity: QueryBatteryResponse): QuaviniaBattery {
        return QuaviniaBattery().apply {
            name = entity.name?.ifEmpty { entity.serial } ?: "Battery"
            manufacturer = entity.manufacturer ?: ""
            serial = entity.serial ?: ""
            model = entity.model ?: ""
            // The response value is taken as epoch seconds and scaled to milliseconds, so
            // 1700000000 becomes 1700000000000 ms.
            lastCharged = entity.lastCharged?.let { DateTime(it * 1000) }
            id = entity.id
            weight = entity.weight
            firmwareVersion = entity.firmwareVersion
            // A null status leaves the model's default status untouched, whereas
            // BatterySummaryTransformer forces Airworthy in that case.
            entity.status?.let {
                status = when (it) {
                    Airworthiness.NotAirWorthy -> QuaviniaTargetStatus.NotAirworthy
                    else -> QuaviniaTargetStatus.Airworthy
                }
            }
            stats = entity.stats?.let { statsTransformer.toModel(it) }
            cycles = entity.cycles
            health = entity.health
        }
    }

    override fun toDto(model: QuaviniaBattery): SetBatteryPayload {
        // Status and stats are not copied into the payload.
        return SetBatteryPayload().apply {
            id = model.id
            this.model = model.model
            manufacturer = model.manufacturer
            serial = model.serial
            name = model.name
            // Integer division back to seconds drops the sub-second part, so 1500 ms becomes 1 s.
            lastCharged = model.lastCharged?.let { it.millis / 1000 }
            firmwareVersion = model.firmwareVersion
            weight = model.weight
            cycles = model.cycles
            health = model.health
        }
    }
}
