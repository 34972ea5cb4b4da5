// Stand-in for the backend's server (not served): one in-process backend per org/project/env, answering the app's function names.
package com.torvatec.based.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import java.io.File
import java.time.Instant

/** A failed call; the message starts with an HTTP-like code (403 when a signed-in user is needed). */
class BackendException(val code: Int, message: String) : Exception("$code: $message")

class Backend private constructor(key: String) {
    private val filesDir = File(System.getProperty("java.io.tmpdir"), "based-files/$key").apply { mkdirs() }
    private val store = Store(filesDir)
    private val accounts = Accounts(store)
    private val changes = MutableStateFlow(0L)
    private val gson = Gson()

    /**
     * The REST stand-in's address (it sets its own when it starts): it serves the stored files (a file's src is
     * files/ with its id and extension) and the sign-in page (sso).
     */
    var serverUrl = "http://localhost:8765/"

    /** Answers one call as JSON; [token] is the caller's sign-in token, if any. */
    @Synchronized
    fun call(name: String, payload: String, token: String?): String {
        val input = payload.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) } as? JsonObject ?: JsonObject()
        try {
            return gson.toJson(dispatch(name, input, token))
        } finally {
            changes.value = store.changes
        }
    }

    /**
     * The answer now and again after each change that alters it. A first answer that fails throws;
     * once the observed thing is gone (a later answer fails), the flow ends.
     */
    fun observe(name: String, payload: String, token: () -> String?): Flow<String> = flow {
        var answered = false
        emitAll(changes.transformWhile {
            val answer = try {
                call(name, payload, token())
            } catch (e: BackendException) {
                if (!answered) throw e
                null
            }
            if (answer != null) {
                answered = true
                emit(answer)
            }
            answer != null
        })
    }.distinctUntilChanged()

    /** Keeps the bytes as a file entity under the payload's parent (or the caller) and answers it. */
    @Synchronized
    fun upload(bytes: ByteArray, fileName: String, mimeType: String?, payload: String?, token: String?): String {
        val caller = accounts.userOf(token) ?: throw forbidden("file")
        val parent = payload?.takeIf { it.isNotBlank() }?.let {
            runCatching { JsonParser.parseString(it).asJsonObject.str("parent") }.getOrNull() ?: it
        }
        val entity = store.set(
            "file",
            jsonOf(
                "parent" to parent, "name" to fileName, "size" to bytes.size,
                "mimeType" to (mimeType ?: "application/octet-stream")
            ),
            caller
        )
        val target = File(filesDir, entity.str("id")!!)
        target.writeBytes(bytes)
        // As storage addresses do, the address ends in the file's extension (or its type's, for a name without one).
        val extension = fileName.substringAfterLast('.', "").ifEmpty { entity.str("mimeType")!!.substringAfter('/') }
        entity.addProperty("src", serverUrl + "files/" + entity.str("id") + "." + extension)
        changes.value = store.changes
        return gson.toJson(store.shape(entity))
    }

    /** A stored file's bytes and type by its id, as the file server hands them out; null when there is none. */
    @Synchronized
    fun storedFile(id: String): Pair<ByteArray, String>? {
        val entity = store[id]?.takeIf { store.typeOf(id) == "file" } ?: return null
        val file = File(filesDir, id).takeIf { it.isFile } ?: return null
        return file.readBytes() to (entity.str("mimeType") ?: "application/octet-stream")
    }

    /**
     * For tests only: gives the user a paid plan ("pilot", "custom", "streamer"; "free" takes it
     * away) until [endsAt], in epoch seconds. Nothing the app calls can do this.
     */
    @Synchronized
    fun setPlan(userId: String, plan: String, endsAt: Long) {
        accounts.setPlan(userId, plan, endsAt)
        changes.value = store.changes
    }

    private fun dispatch(name: String, p: JsonObject, token: String?): JsonElement {
        when (name) {
            "register-user" -> return accounts.register(p)
            "login-user" -> return accounts.login(p)
            "renew-userToken" -> return accounts.renew(p)
            "request-passwordChange" -> return accounts.requestPasswordChange(p)
            "resolve-passwordChange" -> return accounts.resolvePasswordChange(p)
            // Accounts are confirmed on registration and no confirmation mail is sent.
            "resend-userConfirmation" -> return success()
            "confirm-user" -> throw BackendException(404, "Confirmation token not recognised")
            "alternativeLoginUser-discoverUrl" ->
                return accounts.discoverSignIn(p, serverUrl + "sso")
            "alternativeLoginUser-authorization" -> return accounts.authorizeSignIn(p)
        }
        val caller = accounts.userOf(token) ?: throw forbidden(name)
        return when (name) {
            "query-userState" -> accounts.userState(p, caller)
            "set-user" -> accounts.setUser(p, caller)
            "change-userEmail" -> accounts.changeEmail(p, caller)
            "change-userPassword" -> accounts.changePassword(p, caller)
            "delete-user" -> accounts.deleteUser(p, caller)
            "query-userByEmail" -> accounts.findByEmail(p)
            "query-userStats" -> store.stats(p.str("id") ?: caller, p.long("fromTime"), p.long("tillTime"))
            "finish-userTour" -> accounts.finishTour(p, caller)
            "reset-userTours" -> accounts.resetTours(p, caller)
            "list-users" -> jsonOf("users" to accounts.members(p))
            "list-userOrganizations" -> jsonOf("organizations" to accounts.organizations(p.str("id") ?: caller))
            "invite-organizationMember" -> accounts.invite(p, caller)
            "respond-userOrganizationInvitation" -> accounts.respond(p, caller)
            // Billing: every plan is free here; no payment can be started.
            "setup-subscription" -> jsonOf("url" to "")
            "list-subscriptions" -> jsonOf("subscriptions" to accounts.roles(p.str("id") ?: caller))
            "cancel-subscription" -> accounts.cancelPlan(p, caller)
            "query-stripeSubscription" -> JsonObject()
            "delete" -> delete(p)
            "duplicate-flight" -> duplicateFlight(p, caller)
            "createFrom-executedChecklist" -> executeChecklist(p, caller)
            "export-flights-csv" -> exportFlights(p)
            "submit-internalFlightApproval" -> submitApproval(p, caller)
            "review-internalFlightApproval" -> reviewApproval(p, caller)
            "change-asset-team-assignment" -> assignTeam(p)
            "list-assigned-teams" -> jsonOf("teams" to JsonArray().apply {
                assetOf(p).strings("assignedTeams").mapNotNull { store[it] }.forEach { add(store.shape(it)) }
            })
            "set-flightCommand" -> setCommands(p)
            "query-flightCommand" ->
                jsonOf("commands" to (store.get("flight", p.str("id")).getAsJsonObject("commands") ?: JsonObject()))
            "query-stats" -> jsonOf("unread" to store.all("notification").count {
                p.str("id") in store.ancestors(it) && it.bool("read") != true
            })
            "set-droneTelemetry", "set-batteryTelemetry", "set-equipmentTelemetry", "set-groundStationTelemetry" ->
                addTelemetry(name.removePrefix("set-"), p)
            "request-livestream" -> livestream(p)
            "get-weatherForLocation" -> OutsideData.weatherForLocation(p)
            "get-weatherForTimestamp" -> OutsideData.weatherAt(p)
            "get-futureWeather" -> OutsideData.futureWeather(p)
            "get-historyWeather" -> OutsideData.historyWeather(p)
            "get-advisories" -> OutsideData.advisories(p)
            "get-places" -> OutsideData.places(p)
            "get-address" -> OutsideData.address(p)
            "list-mapStyles" -> OutsideData.mapStyles()
            "get-mapStyle" -> OutsideData.mapStyle(p)
            else -> generic(name, p, caller)
        }
    }

    private fun generic(name: String, p: JsonObject, caller: String): JsonElement {
        SET_NAMES[name]?.let { type ->
            val created = p.str("id") == null
            val before = store[p.str("id")]?.str("status")
            val entity = store.set(type, p, caller)
            if (created) accounts.joinCreated(type, entity, caller)
            if (type == "flight") reviewIfRequired(entity, before, caller)
            return jsonOf("id" to entity.str("id"))
        }
        QUERY_NAMES[name]?.let { return store.query(it, p) }
        LIST_NAMES[name]?.let { (type, field) -> return jsonOf(field to store.list(type, p)) }
        throw BackendException(404, "Unknown function '$name'")
    }

    /**
     * The server's part of setting a flight ready: in an organisation that requires internal
     * approval, a flight that was not ready waits in review, with a submitted internal approval.
     */
    private fun reviewIfRequired(flight: JsonObject, before: String?, caller: String) {
        val organization = store.ancestors(flight).firstOrNull { store.typeOf(it) == "organization" }
        val settings = store[organization]?.get("settings") as? JsonObject
        if (settings?.bool("internalFlightApproval") != true || flight.str("status") != "ready" || before == "ready") return
        val pending = store.all("flightApproval").any { it.str("parent") == flight.str("id") && it.str("status") == "submitted" }
        if (pending) flight.addProperty("status", "inReview") else submitApproval(jsonOf("id" to flight.str("id")), caller)
    }

    private fun delete(p: JsonObject): JsonObject {
        if (store.typeOf(p.str("id")) == "user") throw BackendException(403, "Forbidden: accounts go with delete-user")
        store.delete(p.str("id"))
        return success()
    }

    /** A new draft flight with the plan of the given one. */
    private fun duplicateFlight(p: JsonObject, caller: String): JsonObject {
        val copy = store.get("flight", p.str("id")).deepCopy()
        listOf("id", "createdAt", "createdBy", "updatedAt", "updatedBy", "commands").forEach(copy::remove)
        copy.addProperty("status", "draft")
        return jsonOf("id" to store.set("flight", copy, caller).str("id"))
    }

    /** An executed checklist under the payload's parent, with the checklist's items as they are now. */
    private fun executeChecklist(p: JsonObject, caller: String): JsonObject {
        val checklist = store.shape(store.get("checklist", p.str("checklist")))
        val checked = p.strings("checkedItems") + p.strings("completedItems")
        val items = JsonArray()
        (checklist.get("items") as? JsonArray)?.filterIsInstance<JsonObject>()?.forEach { item ->
            items.add(
                jsonOf(
                    "id" to store.newId("executedChecklistItem"), "title" to item.get("title"),
                    "description" to item.get("description"), "index" to item.get("index"),
                    "isChecked" to (item.str("id") in checked)
                )
            )
        }
        val executed = store.set(
            "executedChecklist",
            jsonOf(
                "parent" to p.str("parent"), "name" to checklist.get("name"), "purpose" to checklist.get("purpose"),
                "checklistType" to checklist.get("checklistType"), "items" to items,
                "createdFrom" to checklist.str("id"), "completed" to (p.bool("completed") ?: false),
                "executedAt" to nowSeconds(), "executedBy" to caller
            ),
            caller
        )
        return jsonOf("id" to executed.str("id"))
    }

    /** The listed flights (or those the payload's owner and filter select) as CSV text. */
    private fun exportFlights(p: JsonObject): JsonElement {
        val ids = p.strings("flightIds")
        val flights = if (ids.isNotEmpty()) ids.map { store.get("flight", it) } else store.select("flight", p)
        val columns = listOf("id", "name", "status", "flightType", "takeOffTime", "endTime", "address", "pilot", "drone")
        val csv = StringBuilder(columns.joinToString(",")).append('\n')
        for (flight in flights) {
            csv.append(columns.joinToString(",") { column ->
                val value = when (column) {
                    "takeOffTime", "endTime" -> flight.long(column)?.let { Instant.ofEpochMilli(it).toString() }
                    "pilot" -> store[flight.str(column)]?.let { listOfNotNull(it.str("firstName"), it.str("lastName")).joinToString(" ") }
                    "drone" -> store[flight.str(column)]?.str("name")
                    else -> flight.str(column)
                }
                "\"" + (value ?: "").replace("\"", "\"\"") + "\""
            }).append('\n')
        }
        return JsonPrimitive(csv.toString())
    }

    private fun submitApproval(p: JsonObject, caller: String): JsonObject {
        val flight = store.get("flight", p.str("parent") ?: p.str("id"))
        val approval = store.set(
            "flightApproval",
            jsonOf("parent" to flight.str("id"), "internal" to true, "status" to "submitted"),
            caller
        )
        flight.addProperty("status", "inReview")
        store.touch()
        return jsonOf("id" to approval.str("id"))
    }

    /** Reviews the approval with the payload's id, or the latest of the flight with that id. */
    private fun reviewApproval(p: JsonObject, caller: String): JsonObject {
        val id = p.str("id")
        val approval = if (store.typeOf(id) == "flight") {
            store.all("flightApproval").lastOrNull { it.str("parent") == id }
                ?: store.set("flightApproval", jsonOf("parent" to id, "internal" to true), caller)
        } else {
            store.get("flightApproval", id)
        }
        val status = p.str("status") ?: throw BackendException(400, "A review status is required")
        val flight = store.get("flight", approval.str("parent"))
        // The reviewer is the caller's membership of the organisation the flight is under.
        val reviewer = store.all("organizationMember")
            .firstOrNull { it.str("user") == caller && it.str("parent") in store.ancestors(flight) }
        merge(
            approval,
            jsonOf("status" to status, "message" to p.str("message"), "internalReviewer" to (reviewer?.str("id") ?: caller))
        )
        flight.addProperty("status", if (status == "rejected") "rejected" else "ready")
        store.touch()
        return jsonOf("id" to approval.str("id"))
    }

    private fun assignTeam(p: JsonObject): JsonObject {
        val asset = assetOf(p)
        val team = store.get("team", p.str("team")).str("id")!!
        val teams = asset.strings("assignedTeams").toMutableList()
        teams.remove(team)
        if (p.bool("assign") != false) teams.add(team)
        asset.add("assignedTeams", JsonArray().apply { teams.forEach { add(it) } })
        store.touch()
        return jsonOf("id" to asset.str("id"))
    }

    /** The drone's stream address on this machine's RTMP ingest, the same for each request of that drone. */
    private fun livestream(p: JsonObject): JsonObject {
        val drone = assetOf(p)
        val key = drone.str("livestreamKey")
            ?: java.util.UUID.randomUUID().toString().also { drone.addProperty("livestreamKey", it) }
        return jsonOf("url" to "rtmp://localhost:1935/live/$key")
    }

    private fun assetOf(p: JsonObject) = store[p.str("id")] ?: throw BackendException(404, "Nothing with id ${p.str("id")}")

    /** Commands for a flight in progress; the drone side reads them with query-flightCommand. */
    private fun setCommands(p: JsonObject): JsonObject {
        val flight = store.get("flight", p.str("id"))
        val commands = p.getAsJsonObject("commands")?.deepCopy() ?: JsonObject()
        commands.addProperty("issuedAt", nowSeconds())
        flight.add("commands", commands)
        store.touch()
        return jsonOf("id" to flight.str("id"))
    }

    /** A reading of the device, tied to the flight in progress that uses it, if any. */
    private fun addTelemetry(type: String, p: JsonObject): JsonObject {
        val device = assetOf(p).str("id")!!
        val reading = p.deepCopy()
        reading.remove("id")
        reading.addProperty("parent", device)
        reading.addProperty("datetime", System.currentTimeMillis())
        store.all("flight").lastOrNull { it.str("status") == "inProgress" && store.refersTo(it, device) }
            ?.let { reading.addProperty("flight", it.str("id")) }
        store.create(type, reading)
        return success()
    }

    private fun forbidden(name: String) =
        BackendException(403, "Forbidden: '$name' needs a signed-in user with a valid token")

    companion object {
        private val instances = HashMap<String, Backend>()

        /** The backend of one org/project/env; clients connected to the same one share its data. */
        @Synchronized
        fun instance(org: String, project: String, env: String): Backend =
            instances.getOrPut("$org-$project-$env") { Backend("$org-$project-$env") }
    }
}
