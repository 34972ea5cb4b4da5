package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.airspace.QuaviniaAddressMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No scope lookups or parameters; each invocation returns a new QuaviniaAddressMapper.
 */
val QuaviniaAddressMapperFactory: (Scope, ParametersHolder) -> QuaviniaAddressMapper = { _, _ ->
    QuaviniaAddressMapper()
}
