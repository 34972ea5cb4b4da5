/*
 * Builds a RefreshAuthenticator around an AuthSharedService resolved from the Koin scope, and
 * returns it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.api.RefreshAuthenticator
import nl.quavinia.data.services.auth.AuthSharedService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RefreshAuthenticatorSingle : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Creation fails if the scope cannot supply an AuthSharedService.
        val authService: AuthSharedService = scope.get()
        return RefreshAuthenticator(authService)
    }
}
