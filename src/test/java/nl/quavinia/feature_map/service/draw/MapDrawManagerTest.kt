/*
 * Robolectric test that builds a real MapboxMap with an empty style and a fixed camera, then feeds
 * MapDrawManager synthetic taps. It checks that the manager ignores taps in Move mode. In
 * DrawPolygon mode it checks that the polygon written to the flyzone source matches the tapped
 * screen points projected to coordinates, and that undo removes the last point on the next draw.
 */
package nl.quavinia.feature_map.service.draw

import android.os.SystemClock
import android.view.MotionEvent
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's draw manager turns taps on the map into a flight-area polygon and draws it into the map's sources. */
class MapDrawManagerTest : AppTest() {

    /**
     * getMapAsync delivers the map in a callback, so idle runs it before `map!!`. The style JSON
     * has no layers, so any layer found later was added by the manager. The camera moves with zero
     * duration to a fixed target and zoom 14, so screen-to-coordinate projection is fixed before
     * the taps.
     */
    private fun map(): MapboxMap {
        var map: MapboxMap? = null
        MapView(app).getMapAsync { map = it }
        TestApp.idle(2)
        return map!!.apply {
            setStyle(Style.Builder().fromJson("{\"version\":8,\"layers\":[]}"))
            animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(52.37, 4.89)).zoom(14.0).build()), 0)
        }
    }

    /**
     * Sends a down and, 50 ms later, an up at the same point. Only the down's result is returned,
     * so the answer reflects whether the manager consumed the touch.
     */
    private fun tap(manager: MapDrawManager, map: MapboxMap, x: Float, y: Float): Boolean {
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        val consumed = manager.onTouch(map, down)
        manager.onTouch(map, MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        return consumed
    }

    @Test
    fun tappedPolygonIsDrawnIntoTheFlyzoneSource() {
        app
        val manager = TestApp.koin<MapDrawManager>()
        val map = map()

        // In Move mode the touch is left to the map and nothing is drawn.
        assertFalse(tap(manager, map, 0f, 0f))
        assertTrue(manager.getDrawData().flyzonePolygon.isEmpty())

        manager.mode = DrawMode.DrawPolygon
        // Three screen points, each of which must be consumed in DrawPolygon mode.
        val screen = listOf(0f to 0f, 300f to 0f, 300f to 300f)
        screen.forEach { (x, y) -> assertTrue(tap(manager, map, x, y)) }
        manager.draw(map, manager.getDrawData())

        val source = map.style!!.getSource("FLYZONE_POLYGON_SOURCE") as GeoJsonSource
        // coordinates()[0] is the polygon's outer ring.
        val ring = (source.querySourceFeatures(null).single().geometry() as Polygon).coordinates()[0]
        // The expected points go through the same map projection, so a 1e-9 tolerance only absorbs
        // floating-point noise.
        val expected = screen.map { (x, y) -> map.projection.fromScreenLocation(android.graphics.PointF(x, y)) }
        expected.forEachIndexed { i, point ->
            assertEquals(point.latitude, ring[i].latitude(), 1e-9)
            assertEquals(point.longitude, ring[i].longitude(), 1e-9)
        }
        // The ring closes on its first point, so only the first three positions are compared by
        // index above.
        assertEquals(ring.first(), ring.last())
        assertTrue(map.style!!.layers.any { it.id == "FLYZONE_POLYGON_LAYER" })

        // Undo takes the last point away; drawing again replaces the source's polygon.
        manager.undo()
        manager.draw(map, manager.getDrawData())
        val after = (source.querySourceFeatures(null).single().geometry() as Polygon).coordinates()[0]
        // expected[2] is the third tapped point; after undo and a redraw, no position in the
        // source's ring may match it.
        assertFalse(after.any { it.latitude() == expected[2].latitude && it.longitude() == expected[2].longitude })
    }
}
