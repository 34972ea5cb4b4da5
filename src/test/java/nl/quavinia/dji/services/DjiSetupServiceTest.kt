package nl.quavinia.dji.services

import dji.v5.manager.SDKManager
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's drone set-up on the drone SDK stand-in: registration succeeds and no aircraft is connected. */
class DjiSetupServiceTest : AppTest() {
    @Test
    fun registersAndReportsNoAircraft() {
        app
        val setup = TestApp.koin<DjiSetupService>()
        // The SDK keeps its registration for the process: an earlier start in this JVM means no second one.
        val registeredBefore = SDKManager.getInstance().isRegistered
        setup.setup(app)
        TestApp.idle()
        assertTrue(SDKManager.getInstance().isRegistered)
        assertEquals(if (registeredBefore) "" else "Register Success", setup.debugData.value)

        val state = TestApp.koin<DjiDroneService>().subscribeToState().value
        assertFalse(state.isConnected)
        assertFalse(state.isFlying)

        // An action on the aircraft answers through its error callback.
        var failed = false
        TestApp.koin<DroneControlService>().takeOff(successCallback = { throw AssertionError("took off") }, errorCallback = { failed = true })
        assertTrue(failed)
    }
}
