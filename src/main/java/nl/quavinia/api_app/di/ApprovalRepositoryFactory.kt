/*
 * A Koin definition that builds an ApprovalRepository from the scope's SDK and SDK call helper,
 * creating a new repository on every call to invoke.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.logbook.ApprovalRepository
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApprovalRepositoryFactory: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): ApprovalRepository {
        val sdk = scope.get<QuaviniaSdk>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // Both arguments are positional, so they must follow the order of ApprovalRepository's
        // constructor parameters.
        return ApprovalRepository(sdk, sdkCallHelper)
    }

}
