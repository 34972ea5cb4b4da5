/*
 * Builds an InboxRepository for Koin from the scope's SDK, a NotificationMapper and the SDK call
 * helper, creating a new repository on each call to invoke.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.user.InboxRepository
import nl.quavinia.data.transformers.user.NotificationMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InboxRepositoryDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): InboxRepository {
        val sdk = scope.get<QuaviniaSdk>()
        val notificationMapper = scope.get<NotificationMapper>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // The SDK is positional and must stay the constructor's first parameter. The mapper and
        // helper are bound by name.
        return InboxRepository(
            sdk,
            notificationMapper = notificationMapper,
            sdkCallHelper = sdkCallHelper
        )
    }
}
