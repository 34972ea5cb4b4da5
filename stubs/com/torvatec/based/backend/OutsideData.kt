// Stand-in for the outside data the backend's server looks up (weather, airspace advisories, places, map styles): small tables searched by the payload's location or text.
package com.torvatec.based.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/** Climate of a weather station: yearly mean and swings (°C), wind (m/s, degrees), shares 0..1, hPa. */
private class Station(
    val name: String, val lat: Double, val lon: Double, val zone: String,
    val meanTemperature: Double, val seasonalSwing: Double, val dailySwing: Double,
    val wind: Double, val windBearing: Double, val humidity: Double, val cloudCover: Double,
    val pressure: Double, val rainChance: Double,
)

private val STATIONS = listOf(
    Station("Amsterdam Schiphol", 52.30, 4.77, "Europe/Amsterdam", 10.5, 7.0, 7.0, 5.5, 225.0, 0.82, 0.70, 1015.0, 0.45),
    Station("Eindhoven", 51.45, 5.42, "Europe/Amsterdam", 10.9, 7.5, 8.0, 4.0, 225.0, 0.80, 0.65, 1016.0, 0.40),
    Station("Groningen Eelde", 53.12, 6.58, "Europe/Amsterdam", 9.6, 7.3, 8.0, 4.8, 225.0, 0.84, 0.70, 1014.0, 0.45),
    Station("De Kooy", 52.92, 4.78, "Europe/Amsterdam", 10.4, 6.5, 5.0, 7.0, 240.0, 0.84, 0.68, 1014.0, 0.42),
    Station("Brussels", 50.90, 4.48, "Europe/Brussels", 10.9, 7.3, 8.0, 4.3, 225.0, 0.80, 0.68, 1016.0, 0.45),
    Station("Berlin", 52.47, 13.40, "Europe/Berlin", 10.0, 9.5, 9.0, 3.9, 270.0, 0.75, 0.63, 1016.0, 0.38),
    Station("London Heathrow", 51.48, -0.45, "Europe/London", 11.3, 7.0, 8.0, 4.5, 225.0, 0.78, 0.68, 1015.0, 0.42),
    Station("Paris", 48.86, 2.35, "Europe/Paris", 12.4, 7.8, 8.0, 3.8, 225.0, 0.75, 0.62, 1016.0, 0.38),
    Station("Oslo", 59.91, 10.75, "Europe/Oslo", 6.3, 10.5, 7.0, 3.0, 180.0, 0.76, 0.66, 1012.0, 0.42),
    Station("Madrid", 40.42, -3.70, "Europe/Madrid", 15.0, 9.5, 12.0, 2.8, 250.0, 0.57, 0.38, 1017.0, 0.22),
)

/** An airspace zone: a circle of [radius] metres. */
private class Zone(
    val name: String, val category: String, val lat: Double, val lon: Double, val radius: Double,
    val airspaceClass: String?, val airspaceType: String,
)

private val ZONES = listOf(
    Zone("Amsterdam Schiphol CTR", "airport", 52.3105, 4.7683, 12_000.0, "C", "Control zone"),
    Zone("Rotterdam The Hague CTR", "airport", 51.9569, 4.4372, 9_000.0, "C", "Control zone"),
    Zone("Eindhoven CTR", "military", 51.4501, 5.3745, 9_000.0, "C", "Military control zone"),
    Zone("Groningen Eelde CTR", "airport", 53.1197, 6.5794, 9_000.0, "D", "Control zone"),
    Zone("Maastricht Aachen CTR", "airport", 50.9117, 5.7701, 9_000.0, "C", "Control zone"),
    Zone("Lelystad ATZ", "airport", 52.4603, 5.5272, 4_000.0, "G", "Aerodrome traffic zone"),
    Zone("Den Haag government area", "restricted", 52.0799, 4.3113, 1_500.0, null, "Restricted area"),
    Zone("Veluwezoom National Park", "nature", 52.0300, 6.0200, 4_000.0, null, "Nature reserve"),
    Zone("Brussels CTR", "airport", 50.9014, 4.4844, 12_000.0, "C", "Control zone"),
    Zone("Berlin Brandenburg CTR", "airport", 52.3667, 13.5033, 12_000.0, "D", "Control zone"),
    Zone("London Heathrow CTR", "airport", 51.4700, -0.4543, 12_000.0, "D", "Control zone"),
    Zone("Paris Charles de Gaulle CTR", "airport", 49.0097, 2.5479, 12_000.0, "D", "Control zone"),
)

private val ZONE_RULES = mapOf(
    "airport" to "Flights need permission from air traffic control.",
    "military" to "Flights need permission from the military air traffic service.",
    "restricted" to "Flying is prohibited without an exemption.",
    "nature" to "Flying disturbs wildlife; a permit from the site manager is required.",
)

private val ZONE_COLOURS = mapOf(
    "airport" to "#E53935", "military" to "#FB8C00", "restricted" to "#8E24AA", "nature" to "#43A047",
)

private class Place(val name: String, val address: String, val lat: Double, val lon: Double)

private val PLACES = listOf(
    Place("Amsterdam Centraal", "Stationsplein, 1012 AB Amsterdam, Netherlands", 52.3791, 4.9003),
    Place("Dam", "Dam, 1012 JS Amsterdam, Netherlands", 52.3731, 4.8926),
    Place("Rotterdam Centraal", "Stationsplein 1, 3013 AJ Rotterdam, Netherlands", 51.9244, 4.4690),
    Place("Erasmusbrug", "Erasmusbrug, 3011 BN Rotterdam, Netherlands", 51.9094, 4.4868),
    Place("Utrecht Centraal", "Stationsplein, 3511 ED Utrecht, Netherlands", 52.0894, 5.1100),
    Place("Eindhoven Centraal", "Stationsplein, 5611 AB Eindhoven, Netherlands", 51.4433, 5.4813),
    Place("Martinitoren", "Martinikerkhof, 9712 JH Groningen, Netherlands", 53.2194, 6.5683),
    Place("Binnenhof", "Binnenhof, 2513 AA Den Haag, Netherlands", 52.0799, 4.3113),
    Place("Lelystad Airport", "Emoeweg 27, 8218 PC Lelystad, Netherlands", 52.4603, 5.5272),
    Place("Vrijthof", "Vrijthof, 6211 LE Maastricht, Netherlands", 50.8489, 5.6887),
    Place("Posbank", "Beekhuizenseweg, 6991 JE Rheden, Netherlands", 52.0300, 6.0200),
    Place("Grand-Place", "Grote Markt, 1000 Brussel, Belgium", 50.8467, 4.3525),
    Place("Brandenburger Tor", "Pariser Platz, 10117 Berlin, Germany", 52.5163, 13.3777),
    Place("Tower Bridge", "Tower Bridge Road, London SE1 2UP, United Kingdom", 51.5055, -0.0754),
    Place("Tour Eiffel", "Champ de Mars, 75007 Paris, France", 48.8584, 2.2945),
)

private class Theme(val theme: String, val name: String, val land: String, val water: String)

private val THEMES = listOf(
    Theme("light", "Light", "#F4F3EF", "#AAD3DF"),
    Theme("dark", "Dark", "#1E1F22", "#2C3E50"),
    Theme("topo", "Topographic", "#EFE9D8", "#9CC0E0"),
    Theme("satellite", "Satellite", "#2B3A2F", "#0F2A3F"),
)

private const val MAX_WEATHER_DISTANCE = 1_500_000.0
private const val MAX_ADDRESS_DISTANCE = 5_000.0

internal object OutsideData {
    fun weatherForLocation(p: JsonObject): JsonObject = weatherDay(station(p), System.currentTimeMillis())

    fun historyWeather(p: JsonObject): JsonObject =
        weatherDay(station(p), millis(p.long("timestamp") ?: System.currentTimeMillis()))

    fun futureWeather(p: JsonObject): JsonObject {
        val station = station(p)
        val now = System.currentTimeMillis()
        val days = (p.long("days") ?: 7).coerceIn(1, 14).toInt()
        return jsonOf("days" to JsonArray().apply {
            for (day in 0 until days) add(weatherDay(station, now + day * 86_400_000L))
        })
    }

    /** The day of the timestamp, with the forecast of its hour only. */
    fun weatherAt(p: JsonObject): JsonObject {
        val time = millis(p.long("timestamp") ?: System.currentTimeMillis()) / 1000
        val day = weatherDay(station(p), time * 1000)
        val hour = day.getAsJsonArray("forecast").map { it.asJsonObject }.last { it.long("time")!! <= time }
        day.add("forecast", hour)
        return day
    }

    /** The zones the location lies in, nearest centre first. */
    fun advisories(p: JsonObject): JsonObject {
        val (lat, lon) = position(p)
        val advisories = JsonArray()
        ZONES.map { it to distance(lat, lon, it.lat, it.lon) }
            .filter { (zone, metres) -> metres <= zone.radius }
            .sortedBy { it.second }
            .forEach { (zone, metres) -> advisories.add(advisory(zone, metres)) }
        return jsonOf("advisories" to advisories)
    }

    /** Places whose name or address contains the search text. */
    fun places(p: JsonObject): JsonObject {
        val query = p.str("query")?.trim().orEmpty()
        val places = JsonArray()
        if (query.isNotEmpty()) {
            PLACES.filter { it.name.contains(query, ignoreCase = true) || it.address.contains(query, ignoreCase = true) }
                .take(10)
                .forEach { place ->
                    places.add(
                        jsonOf(
                            "name" to place.name, "subtitle" to place.address,
                            "coordinates" to jsonOf("lat" to place.lat, "lon" to place.lon),
                            "bbox" to jsonOf(
                                "n" to place.lat + 0.01, "e" to place.lon + 0.01,
                                "s" to place.lat - 0.01, "w" to place.lon - 0.01
                            )
                        )
                    )
                }
        }
        return jsonOf("places" to places)
    }

    /** The address of the nearest known place, when one lies within a few kilometres. */
    fun address(p: JsonObject): JsonObject {
        val (lat, lon) = position(p)
        val nearest = PLACES.minByOrNull { distance(lat, lon, it.lat, it.lon) }
            ?.takeIf { distance(lat, lon, it.lat, it.lon) <= MAX_ADDRESS_DISTANCE }
        return jsonOf("address" to nearest?.address)
    }

    fun mapStyles(): JsonObject = jsonOf("themes" to JsonArray().apply {
        THEMES.forEach { add(jsonOf("theme" to it.theme, "name" to it.name, "previewSrc" to "")) }
    })

    /** The style of the theme the payload names by id or theme, with its layer toggles. */
    fun mapStyle(p: JsonObject): JsonObject {
        val theme = THEMES.firstOrNull { it.theme == p.str("id") } ?: THEMES.firstOrNull { it.theme == p.str("theme") }
            ?: throw BackendException(404, "No map style '${p.str("id")}'")
        val layers = JsonArray().apply {
            add(jsonOf("id" to "background", "type" to "background", "paint" to jsonOf("background-color" to theme.land)))
            add(
                jsonOf(
                    "id" to "airspace-fill", "type" to "fill", "source" to "airspace",
                    "paint" to jsonOf("fill-color" to theme.water, "fill-opacity" to 0.3)
                )
            )
            add(
                jsonOf(
                    "id" to "airspace-outline", "type" to "line", "source" to "airspace",
                    "paint" to jsonOf("line-color" to theme.water)
                )
            )
        }
        val style = jsonOf(
            "version" to 8, "name" to theme.name,
            "sources" to jsonOf(
                "airspace" to jsonOf(
                    "type" to "geojson",
                    "data" to jsonOf("type" to "FeatureCollection", "features" to JsonArray())
                )
            ),
            "layers" to layers
        )
        val toggle = jsonOf(
            "id" to "airspace", "name" to "Airspace",
            "layers" to JsonArray().apply { add("airspace-fill"); add("airspace-outline") }
        )
        return jsonOf("style" to style.toString(), "toggles" to JsonArray().apply { add(toggle) })
    }

    private fun advisory(zone: Zone, metres: Double): JsonObject {
        val colour = ZONE_COLOURS.getValue(zone.category)
        val kind = zone.airspaceType + (zone.airspaceClass?.let { " (class $it)" } ?: "")
        val sections = JsonArray().apply {
            add(
                jsonOf(
                    "title" to "Airspace",
                    "text" to "$kind with a radius of ${zone.radius / 1000} km around ${zone.name}; " +
                        "this location is ${(metres / 100).roundToInt() / 10.0} km from its centre."
                )
            )
            add(jsonOf("title" to "Rules", "text" to ZONE_RULES.getValue(zone.category)))
        }
        return jsonOf(
            "name" to zone.name, "category" to zone.category, "airspaceClass" to zone.airspaceClass,
            "airspaceType" to zone.airspaceType, "radius" to zone.radius.toInt().toString(),
            "fillColor" to colour, "fillOpacity" to "0.3", "strokeColor" to colour, "strokeWidth" to "2",
            "strokeOpacity" to "1",
            "display" to jsonOf(
                "category" to zone.category, "detailedCategory" to kind, "title" to zone.name, "sections" to sections
            )
        )
    }

    /** 24 hourly forecasts of the local day that holds [millis], from the station's climate. */
    private fun weatherDay(station: Station, millis: Long): JsonObject {
        val zone = ZoneId.of(station.zone)
        val date = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
        val start = date.atStartOfDay(zone).toEpochSecond()
        val (sunrise, sunset) = sunTimes(station.lat, station.lon, date)
        val forecast = JsonArray()
        for (hour in 0 until 24) forecast.add(forecast(station, date, hour, start + hour * 3600L, sunrise, sunset))
        return jsonOf(
            "date" to date.toString(), "dateEpoch" to start, "forecast" to forecast,
            "sunrise" to sunrise, "sunset" to sunset, "timezone" to station.zone
        )
    }

    private fun forecast(station: Station, date: LocalDate, hour: Int, time: Long, sunrise: Long, sunset: Long): JsonObject {
        // Coldest in mid January, warmest in mid July; coolest at 03:00, warmest at 15:00.
        val season = -cos(2 * PI * (date.dayOfYear - 15) / 365.25)
        val daily = sin(2 * PI * (hour - 9) / 24)
        val temperature = station.meanTemperature + station.seasonalSwing * season + station.dailySwing / 2 * daily
        val wind = station.wind * (1 + 0.25 * daily)
        val humidity = (station.humidity - 0.1 * daily).coerceIn(0.0, 1.0)
        val raining = station.cloudCover >= 0.65
        val precipIntensity = if (raining) station.rainChance * 1.2 else 0.0
        val daylight = time in sunrise until sunset
        val icon = when {
            precipIntensity > 0 -> if (temperature <= 0) "snow" else "rain"
            station.cloudCover >= 0.75 -> "cloudy"
            station.cloudCover >= 0.35 -> if (daylight) "partly_cloudy_day" else "partly_cloudy_night"
            else -> if (daylight) "clear_day" else "clear_night"
        }
        val sunHeight = if (daylight) sin(PI * (time - sunrise) / (sunset - sunrise)) else 0.0
        return jsonOf(
            "time" to time,
            "temperature" to round(temperature),
            "apparentTemperature" to round(if (temperature < 10) temperature - 0.7 * wind else temperature),
            "dewPoint" to round(temperature - (1 - humidity) * 20),
            "humidity" to round(humidity, 2),
            "cloudCover" to station.cloudCover,
            "pressure" to station.pressure,
            "windSpeed" to round(wind),
            "windGust" to round(wind * 1.6),
            "windBearing" to station.windBearing,
            "precipProbability" to station.rainChance,
            "precipIntensity" to round(precipIntensity),
            "precipType" to if (raining) (if (temperature <= 0) "snow" else "rain") else null,
            "visibility" to if (raining) 6.0 else 10.0,
            "uvIndex" to round(sunHeight * (1 - station.cloudCover) * (5 + 3 * season)),
            "ozone" to round(300 + 30 * season),
            "icon" to icon,
            "summary" to icon.replace('_', ' ').removeSuffix(" day").removeSuffix(" night")
                .replaceFirstChar(Char::uppercase),
        )
    }

    /** Sunrise and sunset in epoch seconds (NOAA's approximation); polar day or night clamps. */
    private fun sunTimes(lat: Double, lon: Double, date: LocalDate): Pair<Long, Long> {
        val g = 2 * PI / 365 * (date.dayOfYear - 1)
        val equationOfTime = 229.18 * (0.000075 + 0.001868 * cos(g) - 0.032077 * sin(g) -
            0.014615 * cos(2 * g) - 0.040849 * sin(2 * g))
        val declination = 0.006918 - 0.399912 * cos(g) + 0.070257 * sin(g) - 0.006758 * cos(2 * g) +
            0.000907 * sin(2 * g) - 0.002697 * cos(3 * g) + 0.00148 * sin(3 * g)
        val phi = Math.toRadians(lat)
        val cosHourAngle = (cos(Math.toRadians(90.833)) / (cos(phi) * cos(declination)) -
            tan(phi) * tan(declination)).coerceIn(-1.0, 1.0)
        val hourAngle = Math.toDegrees(acos(cosHourAngle))
        val midnight = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        val sunrise = midnight + ((720 - 4 * (lon + hourAngle) - equationOfTime) * 60).toLong()
        val sunset = midnight + ((720 - 4 * (lon - hourAngle) - equationOfTime) * 60).toLong()
        return sunrise to sunset
    }

    private fun station(p: JsonObject): Station {
        val (lat, lon) = position(p)
        return STATIONS.minBy { distance(lat, lon, it.lat, it.lon) }
            .takeIf { distance(lat, lon, it.lat, it.lon) <= MAX_WEATHER_DISTANCE }
            ?: throw BackendException(404, "No weather data near $lat, $lon")
    }

    private fun position(p: JsonObject): Pair<Double, Double> {
        val lat = p.double("lat")
        val lon = p.double("lon") ?: p.double("lng")
        if (lat == null || lon == null) throw BackendException(400, "A location (lat, lon) is required")
        return lat to lon
    }

    /** Timestamps may come in seconds or milliseconds. */
    private fun millis(time: Long) = if (time < 100_000_000_000L) time * 1000 else time

    /** Great-circle distance in metres. */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    private fun round(value: Double, decimals: Int = 1): Double {
        var factor = 1.0
        repeat(decimals) { factor *= 10 }
        return (value * factor).roundToInt() / factor
    }
}
