/*
 * Converts SDK Stats to QuaviniaStats; total time is converted to Int and becomes 0 when absent,
 * and toDto produces nothing.
 */
package nl.quavinia.data.transformers.library

import nl.quavinia.data.models.library.QuaviniaStats
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.Stats

class StatsTransformer : Transformer<Stats, QuaviniaStats, Unit> {

    override fun toDto(model: QuaviniaStats) {}

    override fun toModel(entity: Stats): QuaviniaStats {
        return QuaviniaStats(entity.flights, entity.totalTime?.toInt() ?: 0, entity.avgTime)
    }
}
