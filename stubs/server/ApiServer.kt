// Stand-in for the app's REST server (VersionApi and WaypointsGeneratorApi at string data_apiBaseUrl): a small HTTP server on the loopback address.
// It also serves the organisations' single sign-on page (/sso), standing in for their sign-in service.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.torvatec.based.backend.Backend
import com.torvatec.based.backend.BackendException
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import nl.quavinia.data.models.api.BackendVersion
import nl.quavinia.dji.model.kmz_convert.DroneDetails
import nl.quavinia.dji.model.kmz_convert.KmzConvertPayload

/** The versions each endpoint answers: "version" is the backend API's, the others this build of the app's. */
private val VERSIONS = mapOf(
    "/version" to BackendVersion(current = 10, min = 10),
    "/smartcontroller-version" to BackendVersion(current = 18, min = 18),
    "/airhubpro-version" to BackendVersion(current = 18, min = 18),
)

private const val KMZ_PATH = "/dji-cloud-api/utils/kmz-converter"

/** Files stored in the backend, by id (and an extension): the backend gives each file this address as its src. */
private const val FILES_PATH = "/files/"

/** Speed in m/s for waypoints that set none. */
private const val DEFAULT_SPEED = 5.0

/** A request that can't be answered; [code] is the HTTP status. */
private class HttpError(val code: Int, message: String) : Exception(message)

/**
 * Answers the version checks, serves the backend's stored files and turns a stored flight's waypoint mission into a KMZ file.
 * Missions are read from [backend] with the caller's bearer token, so only flights the signed-in
 * user may query are converted.
 */
class ApiServer private constructor(port: Int, private val backend: Backend) {
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        backend.serverUrl = "http://localhost:${http.address.port}/"
    }

    fun stop() {
        synchronized(ApiServer) {
            http.stop(0)
            if (running === this) running = null
        }
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val version = VERSIONS[path]
            when {
                version != null -> {
                    expect(exchange, "GET")
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(version).toByteArray())
                }
                path == KMZ_PATH -> {
                    expect(exchange, "POST")
                    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val payload = gson.fromJson(body, KmzConvertPayload::class.java)
                    val missionId = payload?.missionId as String? ?: throw HttpError(400, "missionId is required")
                    val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                    send(exchange, 200, "application/vnd.google-earth.kmz", kmz(missionId, payload?.droneDetails, token))
                }
                path.startsWith(FILES_PATH) -> {
                    expect(exchange, "GET")
                    val id = path.removePrefix(FILES_PATH).substringBefore('.')
                    val (bytes, type) = backend.storedFile(id) ?: throw HttpError(404, "No file $id")
                    send(exchange, 200, type, bytes)
                }
                path == "/sso" -> signInPage(exchange)
                else -> throw HttpError(404, "No endpoint $path")
            }
        } catch (e: JsonParseException) {
            send(exchange, 400, "text/plain; charset=utf-8", (e.message ?: "").toByteArray())
        } catch (e: HttpError) {
            send(exchange, e.code, "text/plain; charset=utf-8", (e.message ?: "").toByteArray())
        } catch (e: BackendException) {
            send(exchange, e.code, "text/plain; charset=utf-8", (e.message ?: "").toByteArray())
        }
    }

    /**
     * The organisation's sign-in page (single sign-on): for a discovered state it asks for the member's e-mail
     * address; the form sent back with one redirects the browser to the app (its manifest's filter) with a
     * one-time code for alternativeLoginUser-authorization.
     */
    private fun signInPage(exchange: HttpExchange) {
        expect(exchange, "GET")
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val state = query["state"] ?: throw HttpError(400, "state is required")
        val email = query["email"]
        if (email == null) {
            val form = "<!DOCTYPE html><html><body><form method=\"get\" action=\"/sso\">" +
                "<input type=\"hidden\" name=\"state\" value=\"${escape(state).replace("\"", "&quot;")}\">" +
                "<label>E-mail address <input type=\"email\" name=\"email\" required></label>" +
                "<button type=\"submit\">Sign in</button></form></body></html>"
            send(exchange, 200, "text/html; charset=utf-8", form.toByteArray())
            return
        }
        val code = com.torvatec.based.backend.Accounts.signInCode(state, email)
        exchange.responseHeaders.set(
            "Location",
            "quavinia://sso?code=${java.net.URLEncoder.encode(code, "UTF-8")}&state=${java.net.URLEncoder.encode(state, "UTF-8")}"
        )
        send(exchange, 302, "text/plain; charset=utf-8", ByteArray(0))
    }

    private fun expect(exchange: HttpExchange, method: String) {
        if (exchange.requestMethod != method) throw HttpError(405, "Use $method")
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** The flight's waypoints as a WPML archive: wpmz/template.kml and wpmz/waylines.wpml. */
    private fun kmz(missionId: String, drone: DroneDetails?, token: String?): ByteArray {
        val request = JsonObject().apply { addProperty("id", missionId) }
        val flight = JsonParser.parseString(backend.call("query-flight", request.toString(), token)).asJsonObject
        val mission = flight.get("mission") as? JsonObject
        val points = (mission?.get("waypoints") as? JsonArray)?.filterIsInstance<JsonObject>()
            ?.filter { it.text("waypointType") != "takeOff" }
        if (points.isNullOrEmpty()) throw HttpError(404, "Flight $missionId has no waypoint mission")
        // Absolute heights would need a geoid model to turn into the WGS84 heights a wayline flies.
        val heightMode = mission.text("heightMode") ?: "relativeToTakeoff"
        if (heightMode != "relativeToTakeoff") throw HttpError(422, "Height mode $heightMode can't be converted")

        val speed = points.firstNotNullOfOrNull { it.number("speed") } ?: DEFAULT_SPEED
        val config = missionConfig(drone, speed, landing = points.last().text("waypointType") == "landing")
        val now = System.currentTimeMillis()
        val template = document(
            "<wpml:createTime>$now</wpml:createTime><wpml:updateTime>$now</wpml:updateTime>$config" +
                "<Folder><wpml:templateType>waypoint</wpml:templateType><wpml:templateId>0</wpml:templateId>" +
                "<wpml:waylineCoordinateSysParam><wpml:coordinateMode>WGS84</wpml:coordinateMode>" +
                "<wpml:heightMode>relativeToStartPoint</wpml:heightMode></wpml:waylineCoordinateSysParam>" +
                "<wpml:autoFlightSpeed>${num(speed)}</wpml:autoFlightSpeed>" +
                points.mapIndexed { i, point -> placemark(i, point, speed, template = true) }.joinToString("") +
                "</Folder>"
        )
        val waylines = document(
            "$config<Folder><wpml:templateId>0</wpml:templateId><wpml:waylineId>0</wpml:waylineId>" +
                "<wpml:executeHeightMode>relativeToStartPoint</wpml:executeHeightMode>" +
                "<wpml:autoFlightSpeed>${num(speed)}</wpml:autoFlightSpeed>" +
                points.mapIndexed { i, point -> placemark(i, point, speed, template = false) }.joinToString("") +
                "</Folder>"
        )
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in listOf("wpmz/template.kml" to template, "wpmz/waylines.wpml" to waylines)) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun missionConfig(drone: DroneDetails?, speed: Double, landing: Boolean) =
        "<wpml:missionConfig><wpml:flyToWaylineMode>safely</wpml:flyToWaylineMode>" +
            "<wpml:finishAction>${if (landing) "autoLand" else "goHome"}</wpml:finishAction>" +
            "<wpml:exitOnRCLost>executeLostAction</wpml:exitOnRCLost>" +
            "<wpml:executeRCLostAction>goBack</wpml:executeRCLostAction>" +
            "<wpml:globalTransitionalSpeed>${num(speed)}</wpml:globalTransitionalSpeed>" +
            "<wpml:droneInfo><wpml:droneEnumValue>${drone?.droneModel ?: 0}</wpml:droneEnumValue>" +
            "<wpml:droneSubEnumValue>${drone?.droneSubModel ?: 0}</wpml:droneSubEnumValue></wpml:droneInfo>" +
            "<wpml:payloadInfo><wpml:payloadEnumValue>${drone?.payloadModel ?: 0}</wpml:payloadEnumValue>" +
            "<wpml:payloadPositionIndex>0</wpml:payloadPositionIndex></wpml:payloadInfo></wpml:missionConfig>"

    /** One waypoint; heights are metres above the take-off point. */
    private fun placemark(index: Int, point: JsonObject, globalSpeed: Double, template: Boolean): String {
        val location = point.get("location") as? JsonObject ?: throw HttpError(422, "Waypoint $index has no location")
        val lat = location.number("lat") ?: throw HttpError(422, "Waypoint $index has no latitude")
        val lon = location.number("lon") ?: throw HttpError(422, "Waypoint $index has no longitude")
        val alt = num(location.number("alt") ?: 0.0)
        val speed = point.number("speed")
        val heading = point.number("heading")
        val height = if (template) {
            "<wpml:height>$alt</wpml:height><wpml:useGlobalHeight>0</wpml:useGlobalHeight>"
        } else {
            "<wpml:executeHeight>$alt</wpml:executeHeight>"
        }
        return "<Placemark><Point><coordinates>${num(lon)},${num(lat)}</coordinates></Point>" +
            "<wpml:index>$index</wpml:index>$height" +
            "<wpml:waypointSpeed>${num(speed ?: globalSpeed)}</wpml:waypointSpeed>" +
            (if (template) "<wpml:useGlobalSpeed>${if (speed == null) 1 else 0}</wpml:useGlobalSpeed>" else "") +
            "<wpml:waypointHeadingParam><wpml:waypointHeadingMode>" +
            escape(point.text("headingMode") ?: "followWayline") + "</wpml:waypointHeadingMode>" +
            (heading?.let { "<wpml:waypointHeadingAngle>${num(it)}</wpml:waypointHeadingAngle>" } ?: "") +
            "</wpml:waypointHeadingParam>" +
            "<wpml:waypointTurnParam><wpml:waypointTurnMode>toPointAndStopWithDiscontinuityCurvature</wpml:waypointTurnMode>" +
            "<wpml:waypointTurnDampingDist>0</wpml:waypointTurnDampingDist></wpml:waypointTurnParam></Placemark>"
    }

    private fun document(body: String) =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:wpml=\"http://www.dji.com/wpmz/1.0.2\"><Document>" +
            body + "</Document></kml>\n"

    private fun num(value: Double) = value.toBigDecimal().stripTrailingZeros().toPlainString()

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.number(key: String): Double? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

    companion object {
        private var running: ApiServer? = null

        /**
         * Starts the server on [port] of the loopback address, reading missions from [backend] (the
         * one the app's SDK connects to); a server already running in this JVM is answered as is.
         */
        @JvmStatic
        @Synchronized
        fun start(port: Int = 8765, backend: Backend = Backend.instance("quavinia", "quavinia", "telia")): ApiServer =
            running ?: ApiServer(port, backend).also { running = it }
    }
}

/** Runs the server until the process ends; the first argument, if any, is the port. */
fun main(args: Array<String>) {
    val server = ApiServer.start(args.firstOrNull()?.toInt() ?: 8765)
    println("REST stand-in at http://localhost:${server.port}/")
}
