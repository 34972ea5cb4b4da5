/*
 * A Koin definition for BatteryTelemetryMapper, which needs nothing from the scope and is built
 * new on each call to invoke.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.transformers.live.BatteryTelemetryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BatteryTelemetryMapperFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): BatteryTelemetryMapper {
        return BatteryTelemetryMapper()
    }

}
