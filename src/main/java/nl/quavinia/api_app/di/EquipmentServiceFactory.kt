/*
 * A Koin definition that builds an EquipmentService from the scope's SDK and SDK call helper,
 * creating a new service on every call to invoke.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EquipmentServiceFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): EquipmentService {
        val sdk = scope.get<QuaviniaSdk>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // Both arguments are positional, so they must match the order of EquipmentService's
        // constructor parameters.
        return EquipmentService(sdk, sdkCallHelper)
    }
}
