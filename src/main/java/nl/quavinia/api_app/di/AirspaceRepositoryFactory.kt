/*
 * Builds an AirspaceRepository for Koin by taking the SDK, the advisories mapper and the SDK call
 * helper from the given scope and passing them to its constructor.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.transformers.airspace.AdvisoriesMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AirspaceRepositoryFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): AirspaceRepository {
        val sdk = scope.get<QuaviniaSdk>()
        val advisoriesMapper = scope.get<AdvisoriesMapper>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // Arguments are passed by name, so moving constructor parameters around keeps this call
        // valid, but renaming one breaks it.
        return AirspaceRepository(
            quaviniaSdk = sdk,
            advisoriesMapper = advisoriesMapper,
            sdkCallHelper = sdkCallHelper
        )
    }
}
