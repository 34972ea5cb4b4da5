/*
 * Draws a drone flight view on a Mapbox style: a fly zone (a polygon, or a generated circle),
 * geofence and no-fly areas taken from a GeoJSON-like map, a numbered waypoint route, points of
 * interest, and the drone and gimbal icons. show is the single entry point and runs the helpers in
 * a fixed order. Each helper adds its GeoJSON sources and layers the first time their layer ids
 * are missing from the style and keeps the sources in fields. On every call it then pushes new
 * geometry into those sources. Stacking is set by anchor layer ids, and waypoint and POI markers
 * are drawn from inflated views into bitmaps whose image names match each feature's "name"
 * property.
 */
package nl.quavinia.feature_map.service.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.gson.internal.LinkedTreeMap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import nl.quavinia.core.utils.ImageService
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaPoi
import nl.quavinia.data.utils.deepEquals
import nl.quavinia.feature_map.extensions.filter
import nl.quavinia.feature_map.extensions.makeFeatureCollection
import nl.quavinia.feature_map.models.draw.DrawData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Owns the sources and layers it adds to whatever Style is passed in, so one instance should draw
 * into one style; the source fields and the waypoint cache carry state between show calls.
 */
class MapLayersManager(
    private val context: Context,
    private val imageService: ImageService
) {

    // Sources
    private var flyzoneSource: GeoJsonSource? = null
    /**
     * Each source field stays null until its helper first adds the source. Later calls update it
     * through setGeoJson instead of adding it again, and the ?. calls do nothing while it is null.
     */
    private var flyzoneLineSource: GeoJsonSource? = null
    private var flyzonePointsSource: GeoJsonSource? = null
    private var geofencePolygonSource: GeoJsonSource? = null
    private var geofenceLineSource: GeoJsonSource? = null
    private var noFlyzonePolygonSource: GeoJsonSource? = null
    private var noFlyzoneLineSource: GeoJsonSource? = null
    /**
     * Internal rather than private, so code elsewhere in the module can reach the waypoint source
     * after show has created it.
     */
    internal var waypointsSource: GeoJsonSource? = null
    private var waypointsLineSource: GeoJsonSource? = null
    private var droneLocationSource: GeoJsonSource? = null
    private var gimbalLocationSource: GeoJsonSource? = null
    /**
     * Internal like waypointsSource, and set only by showPoi when the POI layer is missing.
     */
    internal var poiSource: GeoJsonSource? = null

    /**
     * The last route drawn. showWaypoints compares against it with deepEquals and returns early
     * when the route is unchanged, so icons are not rebuilt on every show call.
     */
    private var previouslyDrawnWaypoints: List<LatLng> = listOf()

    /**
     * After this reset the next show redraws the route even if the points are unchanged, for
     * example when the layers need to be built again.
     */
    fun clearPreviouslyDrawnWaypoints() { previouslyDrawnWaypoints = listOf() }

    /**
     * Waypoint icon jobs run here on the IO dispatcher. The SupervisorJob keeps one failed job
     * from cancelling the scope, so later routes can still launch.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The latest waypoint icon job, so a newer route replaces an older one still running.
     */
    private var waypointsJob: Job? = null

    /**
     * Call order matters. Gimbal heading runs before drone location because the drone layer is
     * added above the gimbal layer, and several other layers use the gimbal layer as their anchor.
     */
    fun show(
        style: Style,
        data: DrawData
    ) {
        // Without circle data the fly zone is the given polygon and its vertices are drawn as
        // dots. With circle data a 65-point ring is generated and the vertex dots are cleared.
        if (data.circleData == null) {
            showFlyzone(
                style = style,
                points = data.flyzonePolygon,
                isPolygon = true
            )
        } else {
            // The !! calls rely on circleData not changing between the null check and this read.
            showFlyzone(
                style = style,
                points = getCirclePoints(
                    radiusInKilometers = data.circleData!!.circleRadius,
                    currentPosition = data.circleData!!.circleStart
                ),
                isPolygon = false
            )
        }

        // The geofence map feeds two layer sets: one for features of type "geofence" and one for
        // features of type "no-fly-zone".
        if (data.geofence != null) {
            showGeofence(
                style = style,
                geofence = data.geofence!!
            )

            showNoFlyzone(
                style = style,
                geofence = data.geofence!!
            )
        }

        // Runs on every call. showWaypoints skips the work itself when the route matches the last
        // one drawn.
        showWaypoints(
            style = style,
            points = data.waypoints
        )

        // POIs are redrawn on every call, with no equality check like the one used for waypoints.
        showPoi(style = style, pois = data.poi)

        // Both drone markers need a location; without one they are neither created nor updated,
        // and any existing markers stay where they were.
        if (data.droneLocation != null) {
            showGimbalHeading(
                context = context,
                style = style,
                droneLocation = data.droneLocation,
                heading = data.gimbalHeading
            )

            showDroneLocation(
                context = context,
                style = style,
                location = data.droneLocation
            )
        }
    }

    /**
     * Builds three features from the same coordinates, a filled polygon, an outline and vertex
     * dots, then pushes all three into their sources.
     */
    private fun showFlyzone(
        style: Style,
        points: List<LatLng>,
        isPolygon: Boolean = false
    ) {
        // Polygon.fromLngLats expects a list of rings. The single mutable ring lets the next steps
        // append to it.
        val polygonList = listOf(
            points
                .map { point -> Point.fromLngLat(point.longitude, point.latitude) }
                .toMutableList()
        )
        // One ring with no holes. A fill needs at least three distinct points to cover any area.
        val polygon = Feature.fromGeometry(
            Polygon.fromLngLats(polygonList)
        )

        // Appends the ring's first point to that same list so the outline returns to its start;
        // with no points the line is empty.
        val line = Feature.fromGeometry(
            LineString.fromLngLats(
                polygonList.firstOrNull()
                    ?.apply { firstOrNull()?.let(::add) }
                    ?: mutableListOf()
            )
        )

        // Built from the same mutable ring list as the line, so it picks up the points appended
        // there.
        val points = Feature.fromGeometry(
            MultiPoint.fromLngLats(
                polygonList.firstOrNull()
                    ?.apply { firstOrNull()?.let(::add) }
                    ?: mutableListOf()
            )
        )

        // If any of the three layers is missing, all three sources and layers are added again.
        if (
            style.notContainsLayer(flyzonePolygonLayerTag) ||
            style.notContainsLayer(flyzoneLineLayerTag) ||
            style.notContainsLayer(flyzonePointsLayerTag)
        ) {

            // Sources are added before the layers that name them. Points go first because the line
            // layer uses the points layer as its anchor.
            style.addSource(
                GeoJsonSource(flyzonePointsSourceTag, points)
                    .also { flyzonePointsSource = it }
            )

            style.addSource(
                GeoJsonSource(flyzoneLineSourceTag, line)
                    .also { flyzoneLineSource = it }
            )

            style.addSource(
                GeoJsonSource(flyzonePolygonSourceTag, polygon)
                    .also { flyzoneSource = it }
            )

            // Stacking order, top to bottom: vertex dots, outline, fill. Each layer is placed
            // below the one named in addBellow.
            createPointsLayer(
                style = style,
                layerTag = flyzonePointsLayerTag,
                sourceTag = flyzonePointsSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary
            )

            createLineLayer(
                style = style,
                layerTag = flyzoneLineLayerTag,
                sourceTag = flyzoneLineSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary,
                addBellow = flyzonePointsLayerTag
            )

            createFillLayer(
                style = style,
                layerTag = flyzonePolygonLayerTag,
                sourceTag = flyzonePolygonSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary,
                addBellow = flyzoneLineLayerTag
            )
        }

        // Runs on every call, so a changed polygon or circle replaces the drawn geometry without
        // rebuilding the layers.
        flyzoneSource?.setGeoJson(polygon)

        flyzoneLineSource?.setGeoJson(line)

        // For a generated circle the 65 points would show as a dense ring of dots, so the points
        // source gets an empty polygon and no dots are drawn.
        if (isPolygon) {
            flyzonePointsSource?.setGeoJson(points)
        } else {
            flyzonePointsSource?.setGeoJson(
                Feature.fromGeometry(Polygon.fromLngLats(emptyList()))
            )
        }
    }

    /**
     * Draws the features that the filter extension selects for type "geofence". The fill and the
     * outline share one feature collection.
     */
    private fun showGeofence(style: Style, geofence: LinkedTreeMap<*, *>) {

        val data = geofence.makeFeatureCollection().filter(
            type = "geofence"
        )

        // Both sources start empty here; data is set only by the setGeoJson calls after this
        // block.
        if (
            style.notContainsLayer(geofenceLineLayerTag) ||
            style.notContainsLayer(geofencePolygonLayerTag)
        ) {

            style.addSource(
                GeoJsonSource(geofencePolygonSourceTag)
                    .also { geofencePolygonSource = it }
            )

            style.addSource(
                GeoJsonSource(geofenceLineSourceTag)
                    .also { geofenceLineSource = it }
            )

            // The line has no addBellow, so it goes below the gimbal layer, and the fill goes
            // below the line.
            createLineLayer(
                style = style,
                layerTag = geofenceLineLayerTag,
                sourceTag = geofenceLineSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary
            )

            createFillLayer(
                style = style,
                layerTag = geofencePolygonLayerTag,
                sourceTag = geofencePolygonSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary,
                addBellow = geofenceLineLayerTag
            )
        }

        // Both sources get the same collection, so the fill and the outline show the same shapes.
        geofencePolygonSource?.setGeoJson(data)

        geofenceLineSource?.setGeoJson(data)
    }

    /**
     * Same layout as showGeofence, but for "no-fly-zone" features and drawn in the danger color.
     */
    private fun showNoFlyzone(style: Style, geofence: LinkedTreeMap<*, *>) {

        val data = geofence.makeFeatureCollection().filter(
            type = "no-fly-zone"
        )

        if (
            style.notContainsLayer(noFlyzoneLineLayerTag) ||
            style.notContainsLayer(noFlyzonePolygonLayerTag)
        ) {

            style.addSource(
                GeoJsonSource(noFlyzonePolygonSourceTag)
                    .also { noFlyzonePolygonSource = it }
            )

            style.addSource(
                GeoJsonSource(noFlyzoneLineLayerTag)
                    .also { noFlyzoneLineSource = it }
            )

            createLineLayer(
                style = style,
                layerTag = noFlyzoneLineLayerTag,
                sourceTag = noFlyzoneLineLayerTag,
                colorRes = nl.quavinia.core.R.color.core_danger
            )

            createFillLayer(
                style = style,
                layerTag = noFlyzonePolygonLayerTag,
                sourceTag = noFlyzonePolygonSourceTag,
                colorRes = nl.quavinia.core.R.color.core_danger,
                addBellow = noFlyzoneLineLayerTag
            )
        }

        noFlyzonePolygonSource?.setGeoJson(data)

        noFlyzoneLineSource?.setGeoJson(data)
    }

    /**
     * Shows each POI as an icon made from a layout. Feature and image share the POI id, so the
     * layer's "{name}" lookup finds that POI's bitmap.
     */
    private fun showPoi(style: Style, pois: List<QuaviniaPoi>) {

        if (style.notContainsLayer(poiLayerTag)) {
            // Starts with an empty MultiPoint; the real features arrive when the coroutine below
            // finishes.
            poiSource = GeoJsonSource(
                poiSourceTag,
                Feature.fromGeometry(MultiPoint.fromLngLats(mutableListOf()))
            ).apply { style.addSource(this) }

            SymbolLayer(poiLayerTag, poiSourceTag).apply {
                // "{name}" takes the icon name from each feature's name property.
                withProperties(PropertyFactory.iconImage("{name}"))

                style.addLayer(this)
            }
        }

        val images = HashMap<String, Bitmap>()
        val features = mutableListOf<Feature>()
        val inflater = LayoutInflater.from(context)

        // A new Main-thread scope on each call, so a slower earlier call can finish after a newer
        // one and overwrite the source with older POIs.
        CoroutineScope(Dispatchers.Main).launch {
            // POIs without a location get no feature, but a bitmap is still rendered and
            // registered for them.
            pois.forEach { poi ->
                poi.location?.let { location ->
                    Feature.fromGeometry(
                        Point.fromLngLat(location.lon, location.lat)
                    ).apply {
                        // The POI id becomes the image name. When two POIs share an id, the later
                        // bitmap replaces the earlier one in the map.
                        addStringProperty("name", poi.id)
                    }.let { feature -> features.add(feature) }
                }

                images[poi.id] = getPoiBitmap(inflater, poi)
            }

            // An addImages failure is only logged; the features are still set, and icons without
            // an image are not drawn.
            try {
                style.addImages(images)
            } catch (exception: Exception) {
                Timber.e("MapLayersManager: update Poi: $exception")
            }

            val featureCollection = FeatureCollection.fromFeatures(features)

            poiSource?.setGeoJson(featureCollection)
        }
    }

    /**
     * Draws the route line right away on the caller's thread. The per-waypoint icons are rendered
     * in the background and attached afterwards.
     */
    private fun showWaypoints(style: Style, points: List<LatLng>) {
        // Equal routes return here, so calling show again does not restart the icon job.
        if (points.deepEquals(previouslyDrawnWaypoints)) return

        // The cache is updated before drawing, so a failure later in this method will not cause an
        // identical route to be retried.
        previouslyDrawnWaypoints = points

        Timber.d("${MapLayersManager::class.simpleName}:: will draw points")

        val polygonList = listOf(
            points
                .map { point -> Point.fromLngLat(point.longitude, point.latitude) }
                .toMutableList()
        )

        // If either waypoint layer is missing, both sources and both layers are added again.
        if (
            style.notContainsLayer(waypointsLayerTag) ||
            style.notContainsLayer(waypointsLineLayerTag)
        ) {

            Timber.d("${MapLayersManager::class.simpleName}:: map style layer was missing")

            style.addSource(
                GeoJsonSource(waypointsLineSourceTag)
                    .also { waypointsLineSource = it }
            )

            style.addSource(
                GeoJsonSource(waypointsSourceTag)
                    .also { waypointsSource = it }
            )

            // The icon layer sits below the gimbal layer, and the route line is added below the
            // icons.
            SymbolLayer(waypointsLayerTag, waypointsSourceTag).apply {

                withProperties(PropertyFactory.iconImage("{name}"))

                style.addLayerBelow(this, gimbalLocationLayerTag)
            }

            createLineLayer(
                style = style,
                layerTag = waypointsLineLayerTag,
                sourceTag = waypointsLineSourceTag,
                colorRes = nl.quavinia.core.R.color.core_primary,
                addBellow = waypointsLayerTag
            )
        }

        // An open line through the points in order; unlike the fly zone it does not return to the
        // first point.
        val line = Feature.fromGeometry(
            LineString.fromLngLats(polygonList.firstOrNull() ?: emptyList())
        )

        waypointsLineSource?.setGeoJson(
            line
        )

        // Cancelling the previous job keeps an older, slower route from replacing the icons of
        // this one.
        waypointsJob?.cancel()
        waypointsJob = scope.launch {
            val images = HashMap<String, Bitmap>()
            val features = mutableListOf<Feature>()
            val inflater = LayoutInflater.from(context)

            // Names follow the string template "{$index}thWaypoint", so index 2 gives
            // "{2}thWaypoint". The same string is used as both the feature property and the image
            // key.
            points.forEachIndexed { index, point ->
                Feature.fromGeometry(
                    Point.fromLngLat(point.longitude, point.latitude)
                ).apply {
                    addStringProperty("name", "{$index}thWaypoint")

                    features.add(this)
                }

                // The last index is points.size - 1. With a single point, index 0 is also the
                // last, and the take-off case in getWaypointBitmap wins.
                images["{$index}thWaypoint"] = getWaypointBitmap(
                    inflater = inflater,
                    position = index,
                    isLast = index == points.size - 1)
            }

            val featureCollection = FeatureCollection.fromFeatures(features)

            // Style and source calls have to run on the main thread, so the results are passed
            // back here.
            withContext(Dispatchers.Main) {
                // If the job was cancelled while the bitmaps were being built, it stops here
                // before touching the style.
                ensureActive()

                style.addImages(images)

                waypointsSource?.setGeoJson(featureCollection)
            }
        }
    }

    /**
     * Keeps a gimbal arrow at the drone position, rotated to the drone yaw plus the gimbal
     * heading.
     */
    private fun showGimbalHeading(
        context: Context,
        style: Style,
        droneLocation: QuaviniaLocation,
        heading: Double
    ) {
        // The source and layer are created only once, together, the first time the gimbal layer is
        // missing.
        if (style.notContainsLayer(gimbalLocationLayerTag)) {
            Feature.fromGeometry(
                Point.fromLngLat(
                    droneLocation.lon,
                    droneLocation.lat
                )
            ).apply {
                addStringProperty("name", "gimbal")

                style.addSource(
                    GeoJsonSource(gimbalLocationSourceTag, this)
                        .also { gimbalLocationSource = it }
                )
            }

            SymbolLayer(
                gimbalLocationLayerTag,
                gimbalLocationSourceTag
            ).apply {
                withProperties(
                    PropertyFactory.iconImage("{name}"),
                    PropertyFactory.iconSize(1f),
                    PropertyFactory.iconAllowOverlap(true)
                )

                val images = HashMap<String, Bitmap>()

                // If the drawable cannot be loaded, the method returns without adding the layer,
                // so every later call comes back into this branch.
                ContextCompat.getDrawable(
                    context,
                    nl.quavinia.feature_map.R.drawable.map_ic_gimbal
                )?.toBitmap()?.let { bitmap ->
                    images["gimbal"] = bitmap

                    style.addImages(images)
                } ?: run {
                    style.removeLayer(gimbalLocationLayerTag)
                    return
                }

                // Anchored below the drone layer, so the drone icon covers the arrow where the two
                // overlap.
                style.addLayerBelow(
                    this,
                    droneLocationLayerTag
                )
            }
        }

        // Moves the arrow to the current location on every call. The name is set again because
        // setGeoJson replaces the whole feature.
        gimbalLocationSource?.let { source ->
            Feature.fromGeometry(
                Point.fromLngLat(
                    droneLocation.lon,
                    droneLocation.lat
                )
            ).apply {
                addStringProperty("name", "gimbal")
            }.let { source.setGeoJson(it) }
        }

        // A missing yaw counts as 0. Example: yaw 30 and heading -15 give a rotation of 15
        // degrees.
        style.getLayerAs<SymbolLayer>(gimbalLocationLayerTag)?.let { layer ->
            val headingFloat = droneLocation.attitude?.yaw ?: 0.0

            // The -12 y offset moves the arrow up from the point. Map rotation alignment measures
            // the angle from map north, so the arrow keeps its bearing when the map turns.
            layer.setProperties(
                PropertyFactory.iconRotate(headingFloat.toFloat() + heading.toFloat()),
                PropertyFactory.iconOffset(arrayOf(0f, -12f)),
                PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP),
                PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_POINT)
            )
        }
    }

    /**
     * Same create-once-then-update pattern as the gimbal, using the drone icon and only the drone
     * yaw.
     */
    private fun showDroneLocation(context: Context, style: Style, location: QuaviniaLocation) {
        if (style.notContainsLayer(droneLocationLayerTag)) {
            Feature.fromGeometry(
                Point.fromLngLat(
                    location.lon,
                    location.lat
                )
            ).apply {
                addStringProperty("name", "drone")

                style.addSource(
                    GeoJsonSource(droneLocationSourceTag, this)
                        .also { droneLocationSource = it }
                )
            }

            // The layer is built here but added only after its icon is registered.
            val layer = SymbolLayer(droneLocationLayerTag, droneLocationSourceTag)

            val images = HashMap<String, Bitmap>()

            ContextCompat.getDrawable(
                context,
                nl.quavinia.feature_map.R.drawable.map_ic_drone
            )?.toBitmap()?.let { bitmap ->
                images["drone"] = bitmap

                layer.withProperties(
                    PropertyFactory.iconImage("{name}"),
                    PropertyFactory.iconSize(1f)
                )

                style.addImages(images)
            } ?: run {
                // Without the drawable the method returns before adding the layer, and none of the
                // updates below run.
                style.removeLayer(droneLocationLayerTag)
                return
            }

            // Placed above the gimbal layer, which show creates first.
            style.addLayerAbove(layer, gimbalLocationLayerTag)
        }

        droneLocationSource?.let { source ->
            Feature.fromGeometry(
                Point.fromLngLat(
                    location.lon,
                    location.lat
                )
            ).apply {
                addStringProperty("name", "drone")
            }.let { source.setGeoJson(it) }
        }

        // The icon rotates to the drone yaw alone, 0 when attitude or yaw is missing, with no
        // offset.
        style.getLayerAs<SymbolLayer>(droneLocationLayerTag)?.let { layer ->
            val headingFloat = location.attitude?.yaw?.toFloat() ?: 0f

            layer.setProperties(
                PropertyFactory.iconRotate(headingFloat),
                PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP),
                PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_POINT)
            )
        }
    }

    ////////////////////////////////////////////////////////////////////////////////

    private fun createPointsLayer(
        style: Style,
        layerTag: String,
        sourceTag: String,
        colorRes: Int,
        radius: Float = pointRadius,
        addBellow: String? = null
    ) {
        // Dots for the given source, in the resolved color resource, with a radius of 5 unless
        // another is passed.
        val layer = CircleLayer(layerTag, sourceTag)
            .withProperties(
                PropertyFactory.circleColor(
                    ContextCompat.getColor(context, colorRes)
                ),
                PropertyFactory.circleRadius(radius)
            )

        // With no anchor the layer goes below the gimbal layer, under the drone markers.
        if (addBellow == null) {
            style.addLayerBelow(layer, gimbalLocationLayerTag)
        } else {
            style.addLayerBelow(layer, addBellow)
        }
    }

    private fun createLineLayer(
        style: Style,
        layerTag: String,
        sourceTag: String,
        colorRes: Int,
        opacity: Float = lineOpacity,
        addBellow: String? = null
    ) {
        // Lines are 2 wide at 0.9 opacity by default; the anchor rule is the same as for points.
        val layer = LineLayer(layerTag, sourceTag)
            .withProperties(
                PropertyFactory.lineColor(
                    ContextCompat.getColor(context, colorRes)
                ),
                PropertyFactory.lineOpacity(opacity),
                PropertyFactory.lineWidth(lineWidth)
            )

        if (addBellow == null) {
            style.addLayerBelow(layer, gimbalLocationLayerTag)
        } else {
            style.addLayerBelow(layer, addBellow)
        }
    }

    private fun createFillLayer(
        style: Style,
        layerTag: String,
        sourceTag: String,
        colorRes: Int,
        opacity: Float = fillOpacity,
        addBellow: String? = null
    ) {
        // Fills use 0.2 opacity by default, so the map shows through the zone.
        val layer = FillLayer(layerTag, sourceTag)
            .withProperties(
                PropertyFactory.fillColor(
                    ContextCompat.getColor(context, colorRes)
                ),
                PropertyFactory.fillOpacity(opacity)
            )

        if (addBellow == null) {
            style.addLayerBelow(layer, gimbalLocationLayerTag)
        } else {
            style.addLayerBelow(layer, addBellow)
        }
    }

    /**
     * Renders a POI marker from its layout, setting the icon, the background tint and the name
     * when they are present. Each missing value leaves the layout's default in place.
     */
    internal suspend fun getPoiBitmap(inflater: LayoutInflater, poi: QuaviniaPoi): Bitmap =
        (inflater.inflate(
            nl.quavinia.feature_map.R.layout.map_poi_layout,
            null
        ) as ConstraintLayout).apply {
            // The icon comes from the URI that imageService gives for poi.icon. A null icon or a
            // null URI leaves the default image.
            val icon = poi.icon?.let { imageService.getURI(it).data }
                ?.let { uri -> imageService.getAsBitmap(uri) }

            icon?.let {
                findViewById<ImageView>(nl.quavinia.feature_map.R.id.ivContent).setImageBitmap(it)
            }

            // poi.color must be a string Color.parseColor accepts, such as "#RRGGBB". Anything
            // else keeps the layout's default background.
            poi.color?.let { color ->
                runCatching { android.graphics.Color.parseColor(color) }.getOrNull()?.let {
                    findViewById<ImageView>(nl.quavinia.feature_map.R.id.ivBg)
                        .setColorFilter(it)
                }
            }

            // A null name keeps the layout's default text.
            poi.name?.let {
                findViewById<TextView>(nl.quavinia.feature_map.R.id.tvName).text = it
            }
        }.generate()

    /**
     * Renders one waypoint marker. The first waypoint gets the take-off icon, the last the landing
     * icon, and each one between shows its index as a number.
     */
    private fun getWaypointBitmap(inflater: LayoutInflater, position: Int, isLast: Boolean): Bitmap =
        (inflater.inflate(
            nl.quavinia.feature_map.R.layout.map_waypoint_layout,
            null
        ) as ConstraintLayout).apply {
                // The layout is expected to have these views, which stay hidden until one branch
                // below makes one of them visible.
                val image = findViewById<ImageView>(nl.quavinia.feature_map.R.id.ivImage)
                val count = findViewById<TextView>(nl.quavinia.feature_map.R.id.tvCount)

                when {
                    position == 0 -> {
                        image.setImageResource(nl.quavinia.feature_map.R.drawable.map_ic_take_off)
                        image.visibility = View.VISIBLE
                    }
                    isLast -> {
                        image.setImageResource(nl.quavinia.feature_map.R.drawable.map_ic_land)
                        image.visibility = View.VISIBLE
                    }
                    else -> {
                        // Shows the zero-based index, so the third waypoint shows "2".
                        count.text = position.toString()
                        count.visibility = View.VISIBLE
                    }
                }
        }.generate()

    /**
     * Draws a view that was never attached to a window into a bitmap. Measuring with UNSPECIFIED
     * lets it take its natural content size, and layout then fixes its bounds at that size.
     */
    private fun View.generate(): Bitmap {
        val specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        this.measure(specSize, specSize)

        this.layout(0, 0, measuredWidth, measuredHeight)

        // A zero measured width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)

        // The transparent background keeps the parts the view does not draw see-through on the
        // map.
        bitmap.eraseColor(Color.TRANSPARENT)

        Canvas(bitmap).let { canvas -> draw(canvas) }

        return bitmap
    }

    private fun QuaviniaLocation.toPoint(): Point = Point.fromLngLat(this.lon, this.lat)

    /**
     * True when no layer in the style has this id. The show* helpers use it to decide whether
     * their sources and layers must be added.
     */
    private fun Style.notContainsLayer(layerTag: String): Boolean =
        layers.none { layer -> layerTag == layer.id }

    ///////////////////////////////////////////////////////////////////////////
    //
    //      Helpers
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Calculates a set of coordinates as points on the circumference of a circle.
     * @param radiusInKilometers The radius of the circle, in kilometers.
     * @param currentPosition The center of the circle.
     */
    fun getCirclePoints(
        radiusInKilometers: Float,
        currentPosition: LatLng
    ): List<LatLng> = mutableListOf<LatLng>().also {
        // The loop runs from 0 to numPoints inclusive, so it yields 65 points. The last one, at
        // angle 2π, lands on the first and closes the ring.
        val numPoints = 64

        Timber.i("Location is: ${currentPosition.latitude}, ${currentPosition.longitude}")

        val lat = currentPosition.latitude
        val long = currentPosition.longitude
        // The radius is divided by these factors to get offsets in degrees. The longitude factor
        // shrinks with cos(latitude). Example: 1 km at latitude 0 gives about 0.00898; at latitude
        // 60, where cos is 0.5, about 0.01797. Near the poles cos approaches zero and this offset
        // grows without bound.
        val distanceLongitude =
            radiusInKilometers / (111.319 * cos(lat * PI / 180))
        // Example: 1 km gives about 0.00904 degrees of latitude at any latitude.
        val distanceLatitude = radiusInKilometers / 110.574
        // With 64 points the step is about 0.0982 radians, or 5.625 degrees.
        val step = 2 * PI / numPoints.toDouble()

        for (i in 0..numPoints) {
            // Point i sits at angle i * step, counterclockwise from due east. The separate offsets
            // keep the ring round on the ground and not in degrees.
            val pointLat = lat + distanceLatitude * sin(i * step)
            val pointLong = long + distanceLongitude * cos(i * step)
            it.add(LatLng(pointLat, pointLong))
        }
    }

    private companion object {

        /**
         * Source and layer ids must be unique within a style; the show* helpers use them to find
         * and reuse what they added.
         */
        const val droneLocationSourceTag = "DRONE_LOCATION_SOURCE"
        const val gimbalLocationSourceTag = "GIMBAL_LOCATION_SOURCE"
        const val flyzonePolygonSourceTag = "FLYZONE_POLYGON_SOURCE"
        const val flyzoneLineSourceTag = "FLYZONE_LINE_SOURCE"
        const val flyzonePointsSourceTag = "FLYZONE_POINTS_SOURCE"
        const val geofencePolygonSourceTag = "GEOFENCE_POLYGON_SOURCE"
        const val geofenceLineSourceTag = "GEOFENCE_LINE_SOURCE"
        const val noFlyzoneLineSourceTag = "NO_FLYZONE_LINE_LAYER"
        const val noFlyzonePolygonSourceTag = "NO_FLYZONE_POLYGON_SOURCE"
        const val waypointsSourceTag = "WAYPOINTS_SOURCE"
        const val waypointsLineSourceTag = "WAYPOINTS_LINE_SOURCE"
        const val poiSourceTag = "POI_SOURCE"

        const val droneLocationLayerTag = "DRONE_LOCATION_LAYER"
        const val gimbalLocationLayerTag = "GIMBAL_LOCATION_LAYER"
        const val flyzonePolygonLayerTag = "FLYZONE_POLYGON_LAYER"
        const val flyzoneLineLayerTag = "FLYZONE_LINE_LAYER"
        const val flyzonePointsLayerTag = "FLYZONE_POINTS_LAYER"
        const val geofencePolygonLayerTag = "GEOFENCE_POLYGON_LAYER"
        const val geofenceLineLayerTag = "GEOFENCE_LINE_LAYER"
        const val noFlyzoneLineLayerTag = "NO_FLYZONE_LINE_LAYER"
        const val noFlyzonePolygonLayerTag = "NO_FLYZONE_POLYGON_LAYER"
        const val waypointsLayerTag = "WAYPOINTS_LAYER"
        const val waypointsLineLayerTag = "WAYPOINTS_LINE_LAYER"
        const val poiLayerTag = "POI_LAYER"

        // Default values
        const val fillOpacity = 0.2f
        /**
         * Defaults for createLineLayer, createFillLayer and createPointsLayer; each method lets
         * the caller pass its own opacity or radius.
         */
        const val lineOpacity = 0.9f
        const val lineWidth = 2f
        const val pointRadius = 5f
    }
}
