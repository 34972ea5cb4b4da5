/*
 * A Koin definition for RCSubscriber, which is built from the SDK alone. Each call to invoke
 * creates a new subscriber, so whether subscribers are shared depends on how this definition is
 * registered.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.live.RCSubscriber
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RcSubscriberDefinition: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RCSubscriber {
        val sdk = scope.get<QuaviniaSdk>()
        return RCSubscriber(sdk)
    }

}
