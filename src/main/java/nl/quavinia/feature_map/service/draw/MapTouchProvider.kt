/*
 * Turns touch events on a Mapbox map into edits of a shared DrawData. Each event's screen position
 * is projected to a LatLng and then handled by the current DrawMode: Move leaves the data
 * untouched, polygon mode adds or drags vertices, and circle mode sets a centre and a radius.
 * DrawData is changed in place, and the same instance is returned. The selection fields and the
 * saved circle carry state from ACTION_DOWN to the later MOVE and UP events of one gesture, so
 * each gesture must start with DOWN. Finished edits are recorded through addAction.
 */
package nl.quavinia.feature_map.service.draw

import android.graphics.PointF
import android.view.MotionEvent

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

import nl.quavinia.feature_map.models.draw.CircleData
import nl.quavinia.feature_map.models.draw.DrawAction
import nl.quavinia.feature_map.models.draw.DrawData
import nl.quavinia.feature_map.models.draw.DrawMode

class MapTouchProvider {

    /**
     * Holds the vertex coordinate as it was at ACTION_DOWN and keeps it while the vertex is
     * dragged, which gives MovePointAction its start position.
     */
    private var selectedPoint: LatLng? = null
    /**
     * A value of -1 means no vertex is being dragged, and MOVE and UP then leave the polygon
     * alone.
     */
    private var selectedPointIndex: Int = -1
    /**
     * Set when DOWN appended a new vertex, so UP records no MovePointAction for it, since
     * AddPointAction already covers that vertex.
     */
    private var isSelectedPointCreated: Boolean = false

    /**
     * Holds the circle that existed before the current circle gesture, and DrawCircleAction
     * receives it on UP; it is null when there was no earlier circle.
     */
    private var oldCircleData: CircleData? = null

    fun processTouch(map: MapboxMap, event: MotionEvent, mode: DrawMode, data: DrawData): DrawData {
        val location = getLocation(map, event)

        return when (mode) {
            DrawMode.Move -> data
            DrawMode.DrawPolygon -> processAddPolygonPoint(event, location, data)
            DrawMode.DrawCircle -> processDrawCircle(event, location, data)
        }
    }

    private fun processAddPolygonPoint(event: MotionEvent, location: LatLng, data: DrawData): DrawData {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch within minDistance of an existing vertex grabs that vertex; otherwise a
                // new vertex is appended at the touch location.
                var selectedPoint = selectPoint(data, location)
                if (selectedPoint == null) {
                    selectedPoint = LatLng(location.latitude, location.longitude)
                    data.flyzonePolygon.add(selectedPoint)
                    data.addAction(DrawAction.AddPointAction(selectedPoint))
                    isSelectedPointCreated = true
                }

                this.selectedPoint = selectedPoint
                // The vertex is matched by equality, so if two vertices share a coordinate, the
                // first one is dragged.
                this.selectedPointIndex = data.flyzonePolygon.indexOfFirst { it == selectedPoint }
                // A polygon edit removes any circle, so only one of the two shapes is kept at a
                // time.
                data.circleData = null
            }

            MotionEvent.ACTION_MOVE -> {
                val idMax = data.flyzonePolygon.lastIndex

                if (selectedPointIndex >= 0 && selectedPointIndex <= idMax) {
                    data.flyzonePolygon[selectedPointIndex] = location
                }
            }

            MotionEvent.ACTION_UP -> {
                val idMax = data.flyzonePolygon.lastIndex

                if (selectedPointIndex >= 0 && selectedPointIndex <= idMax) {
                    data.flyzonePolygon[selectedPointIndex] = location

                    if (!isSelectedPointCreated && selectedPoint != null) {
                        data.addAction(DrawAction.MovePointAction(selectedPoint!!, location))
                    }
                }

                isSelectedPointCreated = false
                selectedPoint = null
                selectedPointIndex = -1

            }

            // Cancel ends the drag without recording an action, and the vertex stays where the
            // last MOVE put it.
            MotionEvent.ACTION_CANCEL -> {
                isSelectedPointCreated = false
                selectedPoint = null
                selectedPointIndex = -1
            }
        }
        return data
    }



    private fun processDrawCircle(event: MotionEvent, location: LatLng, data: DrawData): DrawData {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldCircleData = data.circleData
                // The radius uses the same kilometre unit as the MOVE branch, so a new circle
                // starts at 20 m.
                data.circleData = CircleData(location, defaultCircleRadius)
                // Starting a circle discards the polygon.
                data.flyzonePolygon.clear()
            }

            MotionEvent.ACTION_MOVE -> {
                // A modified copy is assigned instead of changing the stored object; for example,
                // a finger 350 m from the centre gives a radius of 0.35.
                val circleData = data.circleData?.copy()
                if (circleData != null) {
                    val distance = location.distanceTo(circleData.circleStart)
                    // metres to kilometres
                    circleData.circleRadius = distance.toFloat() / 1000
                    data.circleData = circleData
                }
            }

            MotionEvent.ACTION_UP -> {
                if (data.circleData != null) {
                    data.addAction(DrawAction.DrawCircleAction(oldCircleData, data.circleData!!))
                }
            }
        }

        return data
    }

    private fun selectPoint(data: DrawData, location: LatLng): LatLng? {
        // Returns null for an empty polygon, or when the nearest vertex is 50 m or more away,
        // since distanceTo measures metres.
        val selectedPoint = getNearestPoint(location, data.flyzonePolygon) ?: return null
        val distance = selectedPoint.distanceTo(location)

        if (distance < minDistance) {
            return selectedPoint
        }

        return null
    }

    private fun getNearestPoint(to: LatLng, points: List<LatLng>): LatLng? {
        // The copies equal the originals by value, so the caller can find the chosen vertex again
        // with indexOfFirst; an empty list gives null.
        val copyPoints = points.map { LatLng(it.latitude, it.longitude) }
        return copyPoints.minByOrNull { to.distanceTo(it) }
    }


    private fun getLocation(map: MapboxMap, event: MotionEvent): LatLng {
        // The event's x and y are pixel positions in the touched view, and fromScreenLocation
        // turns them into a map coordinate.
        val point = PointF(event.x, event.y)
        return map.projection.fromScreenLocation(point)
    }

    companion object {
        /**
         * Compared against distanceTo in metres, so a vertex is grabbed only from less than 50 m
         * away.
         */
        private const val minDistance = 50
        private const val defaultCircleRadius = 0.02f
    }
}
