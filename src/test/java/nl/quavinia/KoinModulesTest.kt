package nl.quavinia

import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.dji.ui.calibration.CalibrationType
import nl.quavinia.dji.ui.calibration.CalibrationViewModel
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanViewModel
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Every definition of the modules the application starts can be built for a signed-in user, so no screen fails to
 * get what it asks for.
 */
class KoinModulesTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        app
        TestApp.signIn() // the screens that ask for these are reached signed in
        val koin = getKoin()
        // the parameters the screens hand over: the flight plan editor its mode, the calibration dialog its type
        val parameters = mapOf(
            FlightplanViewModel::class to parametersOf(FlightplanMode.New.name),
            CalibrationViewModel::class to parametersOf(CalibrationType.Compass),
        )
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            runCatching {
                koin.get<Any>(definition.primaryType, definition.qualifier) { parameters[definition.primaryType] ?: parametersOf() }
            }.exceptionOrNull()?.let { e -> "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
