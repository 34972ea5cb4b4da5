/*
 * Takes UserService and DroneService from the app's Koin, registers a fresh email and logs in. It
 * then stores a drone for that user and reads it back both by id and in the user's list.
 * runBlocking runs the suspend calls on the test thread.
 */
package nl.quavinia.data.services

import kotlinx.coroutines.runBlocking
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.testing.TestApp.koin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The app's own services, built by its Koin modules, register, sign in and store and list through QuaviniaSdk. */
class BackendServicesTest : AppTest() {
    @Test
    fun registerSignInAndStoreAndListADrone() = runBlocking {
        app
        val users = koin<UserService>()
        // A new email on each run means register never meets an existing account.
        val email = TestApp.newEmail()
        assertNull(users.register(email, TestApp.PASSWORD).error)
        val user = users.login(email, TestApp.PASSWORD).data!!
        assertNotNull(user.id)

        val drones = koin<DroneService>()
        // The nanoTime serial keeps each run's drone distinct.
        val drone = QuaviniaDrone().apply { name = "Survey one"; serial = "SN-${System.nanoTime()}" }
        val id = drones.update(drone, user.id, null).data!!
        assertEquals("Survey one", drones.getId(id).data!!.name)
        // The user is brand new, so its list holds exactly this one drone.
        assertEquals(listOf(id), drones.getAll(user.id!!, 0, 50).data!!.map { it.id })
    }
}
