// Stand-in for the backend's server (not served): the entity store behind set-X, query-X, list-X and delete.
package com.torvatec.based.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.File
import java.security.SecureRandom

/** Entity names and the two-letter prefix of their ids (the app tells some kinds apart by it). */
internal val PREFIXES = mapOf(
    "user" to "us", "drone" to "dr", "groundStation" to "gs", "battery" to "ba", "equipment" to "eq",
    "document" to "do", "file" to "fi", "media" to "me", "notification" to "no", "error" to "er",
    "organization" to "or", "organizationMember" to "om", "team" to "te", "teamMember" to "tm",
    "flight" to "fl", "flightTemplate" to "ft", "flightApproval" to "fa", "tag" to "ta",
    "incident" to "in", "incidentFollowUp" to "fo", "maintenance" to "ma", "maintenanceCompletion" to "mc",
    "checklist" to "ch", "checklistItem" to "ci", "executedChecklist" to "ec", "executedChecklistItem" to "ei",
    "capabilitiesTemplate" to "ct", "certificate" to "ce", "training" to "tr", "trainingCompletion" to "tc",
    "trainingCompletionRequest" to "tq", "livestream" to "ls", "liveSession" to "li", "liveSessionLink" to "ll",
    "liveSessionMessage" to "lm", "mapSource" to "ms", "apiKey" to "aa", "pushToken" to "pt",
    "oneTimeVisibleKey" to "ok", "role" to "rl",
    "droneTelemetry" to "tl", "batteryTelemetry" to "tl", "equipmentTelemetry" to "tl", "groundStationTelemetry" to "tl",
)

/** Entities that set-X and query-X handle as they are; the key is X. */
private val PLAIN = listOf(
    "drone", "groundStation", "battery", "equipment", "document", "file", "media", "notification", "error",
    "organization", "team", "teamMember", "flight", "flightTemplate", "tag", "incident", "incidentFollowUp",
    "maintenance", "maintenanceCompletion", "checklist", "checklistItem", "executedChecklist",
    "capabilitiesTemplate", "certificate", "training", "trainingCompletionRequest", "livestream", "liveSession",
    "mapSource", "apiKey",
)

internal val SET_NAMES = PLAIN.associateBy { "set-$it" } + mapOf(
    "set-trainingCompletion" to "trainingCompletion",
    "set-member" to "organizationMember",
    "set-pushTokens" to "pushToken",
    "set-otvk" to "oneTimeVisibleKey",
    "set-liveSession-link" to "liveSessionLink",
    "set-liveSession-message" to "liveSessionMessage",
)

internal val QUERY_NAMES = PLAIN.associateBy { "query-$it" } + mapOf(
    "query-user" to "user",
    "query-trainingCompletions" to "trainingCompletion",
    "query-organization-member" to "organizationMember",
)

/** list-X: the entity listed and the field of the list response that holds them. */
internal val LIST_NAMES = mapOf(
    "list-drones" to ("drone" to "drones"),
    "list-groundStations" to ("groundStation" to "groundStations"),
    "list-batteries" to ("battery" to "batteries"),
    "list-equipment" to ("equipment" to "equipment"),
    "list-documents" to ("document" to "documents"),
    "list-media" to ("media" to "media"),
    "list-flight-media" to ("media" to "media"),
    "list-notifications" to ("notification" to "notifications"),
    "list-errors" to ("error" to "errors"),
    "list-organizations" to ("organization" to "organizations"),
    "list-teams" to ("team" to "teams"),
    "list-flights" to ("flight" to "flights"),
    "list-flightTemplate" to ("flightTemplate" to "templates"),
    "list-tags" to ("tag" to "tags"),
    "list-incidents" to ("incident" to "incidents"),
    "list-maintenance" to ("maintenance" to "maintenance"),
    "list-maintenanceCompletions" to ("maintenanceCompletion" to "completions"),
    "list-checklists" to ("checklist" to "checklists"),
    "list-executedChecklists" to ("executedChecklist" to "checklists"),
    "list-capabilitiesTemplates" to ("capabilitiesTemplate" to "capabilitiesTemplates"),
    "list-certificates" to ("certificate" to "certificates"),
    "list-trainings" to ("training" to "trainings"),
    "list-trainingCompletions" to ("trainingCompletion" to "trainingCompletions"),
    "list-trainingCompletionRequests" to ("trainingCompletionRequest" to "trainingCompletionRequests"),
    "list-livestreams" to ("livestream" to "livestreams"),
    "list-liveSession-links" to ("liveSessionLink" to "links"),
    "list-liveSession-messages" to ("liveSessionMessage" to "messages"),
    "list-mapSources" to ("mapSource" to "mapSources"),
    "list-apiKeys" to ("apiKey" to "apiKeys"),
    "list-pushTokens" to ("pushToken" to "pushTokens"),
    "list-droneTelemetry" to ("droneTelemetry" to "data"),
    "list-batteryTelemetry" to ("batteryTelemetry" to "data"),
    "list-equipmentTelemetry" to ("equipmentTelemetry" to "data"),
    "list-groundStationTelemetry" to ("groundStationTelemetry" to "data"),
)

/** Entities that hang under a parent, and the fields of the parent's answer that list them. */
private val CHILDREN = mapOf(
    "document" to listOf("documents"),
    "media" to listOf("media", "images"),
    "incident" to listOf("incidents"),
    "incidentFollowUp" to listOf("followups"),
    "executedChecklist" to listOf("checklists"),
    "checklistItem" to listOf("items"),
    "flightApproval" to listOf("approvals"),
    "teamMember" to listOf("members"),
    "organizationMember" to listOf("members"),
)

/** Readings of a device: its answer holds the latest one under "telemetry". */
internal val TELEMETRY = setOf("droneTelemetry", "batteryTelemetry", "equipmentTelemetry", "groundStationTelemetry")

/** Fields whose response models keep the id itself, not the entity it names. */
private val KEEP_IDS = setOf("id", "parent", "createdFrom", "organization")

/** Owners: what list-X payloads name by "id" and what a flight's "owner" is. */
private val OWNER_TYPES = setOf("user", "team", "organization")

/** Payload fields of list-X that filter (the rest ask for extra parts of the answer). */
private val LIST_FILTERS = setOf("archived", "internal", "checklistType", "platformType", "flight", "maintenance")

private const val MAX_DEPTH = 4

private val ID = Regex("^[a-z]{2}[0-9a-f]{16}$")

/** Keeps every entity as JSON; the bytes of uploaded files lie in [filesDir], named by id. */
internal class Store(val filesDir: File) {
    private val entities = LinkedHashMap<String, JsonObject>()
    private val types = HashMap<String, String>()
    private val random = SecureRandom()

    /** Counts the changes, so observers know when to answer again. */
    var changes = 0L
        private set

    fun touch() {
        changes++
    }

    fun newId(type: String): String {
        val bytes = ByteArray(8).also(random::nextBytes)
        return PREFIXES.getValue(type) + bytes.joinToString("") { "%02x".format(it) }
    }

    operator fun get(id: String?): JsonObject? = id?.let { entities[it] }

    fun typeOf(id: String?): String? = id?.let { types[it] }

    fun get(type: String, id: String?): JsonObject =
        entities[id]?.takeIf { types[id] == type } ?: throw BackendException(404, "No $type with id $id")

    fun all(type: String): List<JsonObject> = entities.values.filter { types[it.str("id")] == type }

    fun create(type: String, fields: JsonObject): JsonObject {
        val now = nowSeconds()
        val entity = JsonObject()
        entity.addProperty("id", newId(type))
        entity.addProperty("createdAt", now)
        merge(entity, fields)
        entity.addProperty("updatedAt", now)
        val id = entity.str("id")!!
        entities[id] = entity
        types[id] = type
        touch()
        return entity
    }

    /**
     * Stores [payload] as a new entity when it has no id (placed under the caller unless it names a
     * parent), or merges its fields into the entity with that id.
     */
    fun set(type: String, payload: JsonObject, caller: String): JsonObject {
        val id = payload.str("id")
        val entity = if (id == null) {
            create(type, JsonObject().apply { addProperty("parent", caller); addProperty("createdBy", caller) })
        } else {
            get(type, id)
        }
        merge(entity, payload)
        entity.addProperty("updatedAt", nowSeconds())
        entity.addProperty("updatedBy", caller)
        touch()
        return entity
    }

    /** Removes the entity and everything under it; answers the ids removed. */
    fun delete(id: String?): List<String> {
        if (id == null || entities[id] == null) throw BackendException(404, "Nothing with id $id")
        val doomed = entities.values.filter { it.str("id") == id || id in ancestors(it) }.mapNotNull { it.str("id") }
        doomed.forEach {
            entities.remove(it)
            if (types.remove(it) == "file") File(filesDir, it).delete()
        }
        touch()
        return doomed
    }

    fun ancestors(entity: JsonObject): List<String> {
        val out = mutableListOf<String>()
        var parent = entity.str("parent")
        while (parent != null && parent !in out) {
            out += parent
            parent = entities[parent]?.str("parent")
        }
        return out
    }

    fun ownerOf(entity: JsonObject): String? = ancestors(entity).firstOrNull { types[it] in OWNER_TYPES }

    fun query(type: String, payload: JsonObject): JsonObject = shape(get(type, payload.str("id")), payload)

    fun list(type: String, payload: JsonObject): JsonArray =
        JsonArray().also { out -> select(type, payload).forEach { out.add(shape(it, payload)) } }

    /**
     * The entities of [type] under the payload's id (or assigned to it), kept by the payload's
     * filters, sorted and paged as it asks.
     */
    fun select(type: String, payload: JsonObject): List<JsonObject> {
        val under = payload.str("id")
        val filter = payload.getAsJsonObject("filter") ?: JsonObject()
        var found = all(type).filter { entity ->
            (under == null || under in ancestors(entity) || contains(entity.get("assignedTeams"), under)) &&
                payload.entrySet().all { (key, value) -> key !in LIST_FILTERS || matches(entity, key, value) } &&
                filter.entrySet().all { (key, value) -> matches(entity, key, value) }
        }
        payload.getAsJsonObject("sort")?.let { sort ->
            val by = sort.str("by") ?: return@let
            found = found.sortedWith { a, b -> compare(a.get(by), b.get(by)) }
            if (sort.str("order") == "desc") found = found.reversed()
        }
        val offset = payload.int("offset") ?: 0
        val limit = payload.int("limit") ?: Int.MAX_VALUE
        return found.drop(offset).take(limit)
    }

    private fun matches(entity: JsonObject, key: String, value: JsonElement): Boolean = when {
        value.isJsonNull -> true
        key == "owner" -> inList(ownerOf(entity)?.let { JsonPrimitive(it) }, value)
        key == "name" -> entity.str("name")?.contains(value.asString, ignoreCase = true) == true
        key == "query" -> entity.entrySet().any { (_, v) ->
            v.isJsonPrimitive && v.asString.contains(value.asString, ignoreCase = true)
        }
        key == "hasGroundStation" -> entity.has("groundStation") == value.asBoolean
        key == "includeArchived" -> value.asBoolean || entity.bool("archived") != true
        key.startsWith("from") || key.startsWith("till") -> {
            val field = timeField(key.substring(4))
            val time = entity.get(field)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong
            !value.asJsonPrimitive.isNumber || (time != null &&
                if (key.startsWith("from")) time >= value.asLong else time <= value.asLong)
        }
        value.isJsonArray -> inList(entity.get(FILTER_FIELDS[key] ?: key), value)
        value.isJsonPrimitive && value.asJsonPrimitive.isBoolean ->
            (entity.bool(FILTER_FIELDS[key] ?: key) ?: false) == value.asBoolean
        else -> entity.get(FILTER_FIELDS[key] ?: key) == value
    }

    private fun timeField(suffix: String) = if (suffix == "Time") "takeOffTime" else suffix.replaceFirstChar(Char::lowercase)

    /** An empty filter list lets everything through; a list field matches when any entry is listed. */
    private fun inList(field: JsonElement?, allowed: JsonElement): Boolean {
        val list = allowed.asJsonArray
        if (list.isEmpty) return true
        return when (field) {
            null -> false
            is JsonArray -> field.any { it in list }
            else -> field in list
        }
    }

    private fun contains(list: JsonElement?, id: String) =
        list is JsonArray && list.any { it.isJsonPrimitive && it.asString == id }

    private fun compare(a: JsonElement?, b: JsonElement?): Int = when {
        a == null || !a.isJsonPrimitive -> if (b == null || !b.isJsonPrimitive) 0 else 1
        b == null || !b.isJsonPrimitive -> -1
        a.asJsonPrimitive.isNumber && b.asJsonPrimitive.isNumber -> a.asDouble.compareTo(b.asDouble)
        else -> a.asString.compareTo(b.asString)
    }

    /**
     * The entity as the app's response models read it: ids of other entities become those
     * entities, children are listed, and the owner, stats and flight time are added.
     */
    fun shape(entity: JsonObject, payload: JsonObject? = null): JsonObject {
        val id = entity.str("id")!!
        val seen = setOf(id)
        val out = resolveObject(entity, 0, seen)
        val children = entities.values.filter { it.str("parent") == id }
        for (child in children) {
            val type = types[child.str("id")]
            if (type in TELEMETRY) out.add("telemetry", resolveObject(child, 1, seen))
            for (field in CHILDREN[type].orEmpty()) {
                val list = out.get(field) as? JsonArray ?: JsonArray()
                if (list.none { (it as? JsonObject)?.str("id") == child.str("id") }) list.add(resolveObject(child, 1, seen))
                out.add(field, list)
            }
        }
        val parent = entity.str("parent")
        val parentType = types[parent]
        if (parentType != null && parentType !in KEEP_IDS && !out.has(parentType)) {
            out.add(parentType, resolveObject(entities.getValue(parent!!), 1, seen))
        }
        ownerOf(entity)?.let { owner ->
            out.add("owner", resolveObject(entities.getValue(owner), 1, seen).apply { addProperty("type", types[owner]) })
        }
        if (payload?.bool("stats") == true) out.add("stats", stats(id))
        return out
    }

    private fun resolveObject(raw: JsonObject, depth: Int, seen: Set<String>): JsonObject {
        val out = JsonObject()
        for ((key, value) in raw.entrySet()) {
            out.add(key, if (key in KEEP_IDS) value.deepCopy() else resolve(value, depth, seen))
        }
        when (types[raw.str("id")]) {
            "teamMember" -> get(raw.str("organizationMember"))?.str("user")?.let {
                out.add("user", resolve(JsonPrimitive(it), depth, seen))
            }
            "team", "organization" -> out.addProperty(
                "memberAmount",
                entities.values.count { it.str("parent") == raw.str("id") && types[it.str("id")]?.endsWith("Member") == true }
            )
            "flight" -> duration(raw)?.let { out.addProperty("flightTime", it) }
        }
        return out
    }

    /** A stored id becomes its entity (or null when it is gone); deep or circular links keep only the id. */
    private fun resolve(value: JsonElement, depth: Int, seen: Set<String>): JsonElement = when {
        value is JsonArray -> JsonArray().also { out ->
            value.forEach { item -> resolve(item, depth, seen).takeUnless { it.isJsonNull }?.let(out::add) }
        }
        value is JsonObject -> resolveObject(value, depth, seen)
        value is JsonPrimitive && value.isString && ID.matches(value.asString) -> {
            val id = value.asString
            val target = entities[id]
            when {
                target == null -> JsonNull.INSTANCE
                id in seen || depth >= MAX_DEPTH -> JsonObject().apply { addProperty("id", id) }
                else -> resolveObject(target, depth + 1, seen + id)
            }
        }
        else -> value.deepCopy()
    }

    /** Flights that name the entity (as owner, drone, pilot, battery, ...), counted and timed in seconds. */
    fun stats(id: String, fromTime: Long? = null, tillTime: Long? = null): JsonObject {
        val flights = all("flight").filter { id in ancestors(it) || refersTo(it, id) }.filter { flight ->
            val takeOff = flight.long("takeOffTime")
            (fromTime == null || (takeOff != null && takeOff >= fromTime)) &&
                (tillTime == null || (takeOff != null && takeOff <= tillTime))
        }
        val times = flights.mapNotNull { duration(it) }
        return JsonObject().apply {
            addProperty("flights", flights.size)
            addProperty("totalTime", times.sum())
            addProperty("avgTime", if (times.isEmpty()) 0.0 else times.sum().toDouble() / times.size)
        }
    }

    /** Whether a field of [entity] (other than its own id) holds [id] or a list with it. */
    fun refersTo(entity: JsonObject, id: String) = entity.entrySet().any { (key, value) ->
        key != "id" && (value == JsonPrimitive(id) || contains(value, id))
    }

    /** Seconds between take-off and end (both in milliseconds), when both are known. */
    private fun duration(flight: JsonObject): Long? {
        val start = flight.long("takeOffTime") ?: return null
        val end = flight.long("endTime") ?: return null
        return ((end - start) / 1000).coerceAtLeast(0)
    }

    private companion object {
        /** Filter fields that name an entity field of another name. */
        val FILTER_FIELDS = mapOf("flightStatus" to "status", "tag" to "tags")
    }
}

/** Copies the fields of [fields] into [target]; lists of objects with ids are merged item by item. */
internal fun merge(target: JsonObject, fields: JsonObject) {
    for ((key, value) in fields.entrySet()) {
        if (key == "id") continue
        if (value.isJsonNull) {
            target.remove(key)
            continue
        }
        val old = target.get(key)
        if (old is JsonArray && value is JsonArray && value.all { it is JsonObject && it.has("id") }) {
            val merged = JsonArray()
            for (item in value) {
                val itemId = (item as JsonObject).get("id")
                val previous = old.firstOrNull { (it as? JsonObject)?.get("id") == itemId } as? JsonObject
                merged.add((previous?.deepCopy() ?: JsonObject()).also { merge(it, item); it.add("id", itemId) })
            }
            target.add(key, merged)
        } else {
            target.add(key, value.deepCopy())
        }
    }
}

internal fun nowSeconds() = System.currentTimeMillis() / 1000

internal fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.long(key: String): Long? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong

internal fun JsonObject.int(key: String): Int? = long(key)?.toInt()

internal fun JsonObject.double(key: String): Double? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

internal fun JsonObject.bool(key: String): Boolean? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean

internal fun JsonObject.strings(key: String): List<String> =
    (get(key) as? JsonArray)?.mapNotNull { it.takeIf { it.isJsonPrimitive }?.asString }.orEmpty()

internal fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> Unit
            is JsonElement -> add(key, value)
            is String -> addProperty(key, value)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            else -> throw IllegalArgumentException("No JSON form for $key")
        }
    }
}
