package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.workspace.OwnerService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OwnerServiceDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Needs only preferences and analytics, with no SDK, so it resolves without an QuaviniaSdk
     * definition.
     */
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): OwnerService {
        val preferences = scope.get<QuaviNiaSharedPrefs>()
        val analyticsProvider = scope.get<AnalyticsProviderBase>()
        return OwnerService(preferences, analyticsProvider)
    }
}
