/*
 * Assembles a MapStylesRepository from four scope lookups in constructor order: the QuaviniaSdk, a
 * MapStyleMapper, a ListMapStylesMapper and an SdkCallHelper. Parameters are ignored; each lookup
 * must resolve or creation fails.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.services.airspace.MapStylesRepository
import nl.quavinia.data.transformers.airspace.maps.ListMapStylesMapper
import nl.quavinia.data.transformers.airspace.maps.MapStyleMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MapStylesRepositoryFactory: (Scope, ParametersHolder) -> MapStylesRepository = { scope, _ ->
    MapStylesRepository(
        scope.get<QuaviniaSdk>(),
        scope.get<MapStyleMapper>(),
        scope.get<ListMapStylesMapper>(),
        scope.get<SdkCallHelper>()
    )
}
