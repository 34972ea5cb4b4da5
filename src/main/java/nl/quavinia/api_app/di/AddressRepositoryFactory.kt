/*
 * Builds an AddressRepository from three dependencies resolved out of the given Koin scope, and
 * returns it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.transformers.airspace.QuaviniaAddressMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressRepositoryFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get resolves by the declared type, so the scope must hold a definition for every
        // one of these types or creation fails.
        val api: QuaviniaSdk = scope.get()
        val sdkHelper: SdkCallHelper = scope.get()
        val mapper: QuaviniaAddressMapper = scope.get()

        // Because the result is typed Any, callers must cast it back to AddressRepository.
        return AddressRepository(
            api,
            sdkHelper,
            mapper,
        )
    }
}
