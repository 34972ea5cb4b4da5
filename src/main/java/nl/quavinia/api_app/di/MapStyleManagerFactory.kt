/*
 * Builds a MapStyleManager from shared preferences, a map styles repository and an owner service,
 * all resolved from the Koin scope, and returns it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.airspace.MapStylesRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_map.service.MapStyleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapStyleManagerFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get resolves by declared type, so a missing definition for any one of the three
        // stops construction.
        val prefs: QuaviNiaSharedPrefs = scope.get()
        val mapStylesRepository: MapStylesRepository = scope.get()
        val ownerService: OwnerService = scope.get()

        return MapStyleManager(prefs, mapStylesRepository, ownerService)
    }
}
