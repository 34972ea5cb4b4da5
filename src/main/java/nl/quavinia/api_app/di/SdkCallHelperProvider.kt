package nl.quavinia.api_app.di

import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that creates an [SdkCallHelper] from the [QuaviniaSdk] and [AuthSharedService] in scope.
 * Using Function2 signature: (Scope, ParametersHolder) -> SdkCallHelper
 */
class SdkCallHelperProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SdkCallHelper> {
    /**
     * The parameters are ignored; the helper is built only from definitions already registered in
     * the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SdkCallHelper {
        // If either type has no Koin definition, get throws and no helper is created.
        val sdk = scope.get<QuaviniaSdk>()
        val sharedTokenService: AuthSharedService = scope.get()
        return SdkCallHelper(sdk, sharedTokenService)
    }
}
