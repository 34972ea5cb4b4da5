/*
 * Builds a WeatherRepository for Koin from the scope's SDK, a WeatherMapper, a
 * WeatherTimestampMapper and the SDK call helper, creating a new repository on each call to
 * invoke.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.transformers.airspace.WeatherMapper
import nl.quavinia.data.transformers.airspace.WeatherTimestampMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeatherRepositoryFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): WeatherRepository {
        val sdk = scope.get<QuaviniaSdk>()
        val weatherMapper = scope.get<WeatherMapper>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // The timestamp mapper is looked up last but passed by name, so lookup order and argument
        // order do not depend on each other.
        val weatherTimestampMapper = scope.get<WeatherTimestampMapper>()
        return WeatherRepository(
            quaviniaSdk = sdk,
            weatherMapper = weatherMapper,
            sdkCallHelper = sdkCallHelper,
            weatherTimestampMapper = weatherTimestampMapper
        )
    }
}
