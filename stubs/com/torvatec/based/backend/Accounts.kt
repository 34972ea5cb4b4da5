// Stand-in for the backend's server (not served): accounts, sign-in tokens, memberships and plans; and for the
// organisations' single sign-on service, whose sign-in page the REST stand-in serves.
package com.torvatec.based.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

private const val TOKEN_SECONDS = 3600L
private val PLAN_NAMES = setOf("free", "pilot", "custom", "streamer")
private val ENCODER = Base64.getUrlEncoder().withoutPadding()
private val DECODER = Base64.getUrlDecoder()

/**
 * Users are entities of the store; their password hashes, refresh tokens and paid plans are kept
 * apart from them, so no answer carries them and no set-X changes them. No mail goes out from
 * here, so accounts count as confirmed on registration.
 */
internal class Accounts(private val store: Store) {
    private val random = SecureRandom()
    private val secret = ByteArray(32).also(random::nextBytes)
    private val passwords = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private val passwordChanges = HashMap<String, String>()
    private val plans = HashMap<String, JsonObject>()

    /** The user a token names, when its signature holds, it has not expired and the user exists. */
    fun userOf(token: String?): String? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        if (!MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        val claims = runCatching { JsonParser.parseString(String(DECODER.decode(parts[1]))).asJsonObject }.getOrNull()
        if (claims == null || (claims.long("exp") ?: 0) <= nowSeconds()) return null
        return claims.str("id")?.takeIf { store.typeOf(it) == "user" }
    }

    fun register(p: JsonObject): JsonElement {
        val email = validEmail(p.str("email"))
        val password = p.str("password")
        if (password.isNullOrEmpty()) throw BackendException(400, "A password is required")
        if (byEmail(email) != null) throw BackendException(409, "A user with this email address already exists")
        val user = store.create("user", jsonOf("email" to email, "status" to "confirmedEmail"))
        val id = user.str("id")!!
        passwords[id] = hash(password)
        return JsonPrimitive(id)
    }

    fun login(p: JsonObject): JsonObject {
        val user = p.str("email")?.let(::byEmail)
        val id = user?.str("id")
        if (id == null || !checkPassword(id, p.str("password"))) {
            throw BackendException(401, "Invalid email or password")
        }
        return startSession(user, "based")
    }

    /** A new session of [user], who signed in by [loginMethod] (kept, as query-userState reports it). */
    private fun startSession(user: JsonObject, loginMethod: String): JsonObject {
        val id = user.str("id")!!
        user.addProperty("loginMethod", loginMethod)
        user.addProperty("lastSessionDate", nowSeconds())
        store.touch()
        val refreshToken = randomToken()
        refreshTokens[refreshToken] = id
        return session(id, refreshToken)
    }

    fun renew(p: JsonObject): JsonObject {
        val refreshToken = p.str("refreshToken")
        val id = refreshTokens[refreshToken] ?: throw BackendException(401, "Refresh token not recognised")
        return session(id, refreshToken!!)
    }

    fun setUser(p: JsonObject, caller: String): JsonObject {
        own(p, caller)
        val fields = p.deepCopy()
        listOf("email", "status", "roles", "loginMethod", "finishedTours", "parent", "lastSessionDate").forEach(fields::remove)
        // The app sends one preference at a time: those sent are merged into the stored ones.
        (fields.get("preferences") as? JsonObject)?.let { sent ->
            val stored = store.get("user", p.str("id") ?: caller).getAsJsonObject("preferences")?.deepCopy() ?: JsonObject()
            merge(stored, sent)
            fields.add("preferences", stored)
        }
        return jsonOf("id" to store.set("user", fields, caller).str("id"))
    }

    fun changeEmail(p: JsonObject, caller: String): JsonObject {
        val id = own(p, caller)
        if (!checkPassword(id, p.str("password"))) throw BackendException(401, "Wrong password")
        val email = validEmail(p.str("newEmail"))
        if (byEmail(email).let { it != null && it.str("id") != id }) {
            throw BackendException(409, "A user with this email address already exists")
        }
        store.get("user", id).addProperty("email", email)
        store.touch()
        return success()
    }

    fun changePassword(p: JsonObject, caller: String): JsonObject {
        val id = own(p, caller)
        if (!checkPassword(id, p.str("oldPassword"))) throw BackendException(401, "Wrong password")
        val password = p.str("newPassword")
        if (password.isNullOrEmpty()) throw BackendException(400, "A password is required")
        passwords[id] = hash(password)
        return success()
    }

    /** Removes the account and everything it owns. */
    fun deleteUser(p: JsonObject, caller: String): JsonObject {
        val id = own(p, caller)
        if (!checkPassword(id, p.str("password"))) throw BackendException(401, "Wrong password")
        store.delete(id)
        passwords.remove(id)
        plans.remove(id)
        refreshTokens.values.removeAll { it == id }
        passwordChanges.values.removeAll { it == id }
        return success().apply { add("teamsWithIssue", JsonArray()) }
    }

    /** Keeps a change token for a known address; the answer is the same either way. */
    fun requestPasswordChange(p: JsonObject): JsonObject {
        p.str("email")?.let(::byEmail)?.str("id")?.let { passwordChanges[randomToken()] = it }
        return success()
    }

    fun resolvePasswordChange(p: JsonObject): JsonObject {
        val id = passwordChanges.remove(p.str("confirmToken"))
            ?: throw BackendException(404, "Password change token not recognised")
        val password = p.str("password")
        if (password.isNullOrEmpty()) throw BackendException(400, "A password is required")
        passwords[id] = hash(password)
        refreshTokens.values.removeAll { it == id }
        return jsonOf("id" to id, "email" to store[id]?.str("email"))
    }

    fun findByEmail(p: JsonObject): JsonObject {
        val user = p.str("email")?.let(::byEmail) ?: throw BackendException(404, "No user with this email address")
        return jsonOf("id" to user.str("id"))
    }

    fun userState(p: JsonObject, caller: String): JsonObject {
        val id = own(p, caller)
        return store.shape(store.get("user", id)).apply {
            addProperty("loginMethod", store.get("user", id).str("loginMethod") ?: "based")
            add("roles", roles(id))
            add("organizations", organizations(id))
        }
    }

    fun finishTour(p: JsonObject, caller: String): JsonObject {
        val user = store.get("user", own(p, caller))
        val tours = user.strings("finishedTours").toMutableList()
        p.str("tourId")?.takeIf { it !in tours }?.let(tours::add)
        user.add("finishedTours", JsonArray().apply { tours.forEach { add(it) } })
        store.touch()
        return jsonOf("id" to user.str("id"))
    }

    fun resetTours(p: JsonObject, caller: String): JsonObject {
        val user = store.get("user", own(p, caller))
        val prefix = p.str("prefix") ?: ""
        user.add("finishedTours", JsonArray().apply {
            user.strings("finishedTours").filterNot { it.startsWith(prefix) }.forEach { add(it) }
        })
        store.touch()
        return jsonOf("id" to user.str("id"))
    }

    /** The user's plan: the free one, unless a test gave a paid plan that has not ended. */
    fun roles(id: String): JsonArray {
        val plan = plans[id]?.takeIf { (it.long("endsAt") ?: 0) > nowSeconds() }
            ?: jsonOf("id" to "rl" + id.drop(2), "name" to "free", "startedAt" to store[id]?.long("createdAt"))
        return JsonArray().apply { add(plan.deepCopy()) }
    }

    fun setPlan(userId: String, plan: String, endsAt: Long) {
        store.get("user", userId)
        require(plan in PLAN_NAMES) { "Unknown plan $plan" }
        if (plan == "free") {
            plans.remove(userId)
        } else {
            plans[userId] = jsonOf(
                "id" to store.newId("role"), "name" to plan, "startedAt" to nowSeconds(), "endsAt" to endsAt
            )
        }
        store.touch()
    }

    fun cancelPlan(p: JsonObject, caller: String): JsonObject {
        if (plans[caller]?.str("id") != p.str("id")) throw BackendException(404, "No subscription with id ${p.str("id")}")
        plans.remove(caller)
        store.touch()
        return success()
    }

    /** The organisations the user is a member of, each with its teams the user is in. */
    fun organizations(userId: String): JsonArray = JsonArray().also { out ->
        val memberships = store.all("organizationMember")
            .filter { it.str("user") == userId && it.str("status") != "declined" }
        for (member in memberships) {
            val organization = store[member.str("parent")] ?: continue
            val teams = JsonArray()
            for (teamMember in store.all("teamMember").filter { it.str("organizationMember") == member.str("id") }) {
                val team = store[teamMember.str("parent")] ?: continue
                teams.add(store.shape(team).apply {
                    add("member", jsonOf("id" to teamMember.str("id"), "roles" to teamMember.get("roles")))
                })
            }
            out.add(store.shape(organization).apply {
                add("member", jsonOf("id" to member.str("id"), "roles" to member.get("roles")))
                add("teams", teams)
            })
        }
    }

    /** The users who are members of the team or organisation the payload names. */
    fun members(p: JsonObject): JsonArray {
        val id = p.str("id")
        val memberIds = when (store.typeOf(id)) {
            "organization" -> store.all("organizationMember").filter { it.str("parent") == id }.mapNotNull { it.str("id") }
            "team" -> store.all("teamMember").filter { it.str("parent") == id }.mapNotNull { it.str("organizationMember") }
            else -> throw BackendException(404, "No team or organization with id $id")
        }
        return JsonArray().apply {
            memberIds.mapNotNull { store[it]?.str("user") }.distinct()
                .mapNotNull { store[it] }
                .forEach { add(store.shape(it)) }
        }
    }

    fun invite(p: JsonObject, caller: String): JsonObject {
        val organization = store.get("organization", p.str("parent"))
        val userId = p.str("user") ?: p.str("email")?.let(::byEmail)?.str("id")
            ?: throw BackendException(404, "No user with this email address")
        val member = store.set(
            "organizationMember",
            jsonOf(
                "parent" to organization.str("id"), "user" to store.get("user", userId).str("id"),
                "roles" to p.get("roles"), "status" to "invited"
            ),
            caller
        )
        return jsonOf("id" to member.str("id"))
    }

    fun respond(p: JsonObject, caller: String): JsonObject {
        val member = store.get("organizationMember", p.str("id"))
        if (member.str("user") != caller) throw BackendException(403, "Forbidden: not your invitation")
        member.addProperty("status", if (p.bool("accept") == true) "member" else "declined")
        store.touch()
        return jsonOf("id" to member.str("id"))
    }

    /** Whoever creates an organisation, or a team of an organisation they are in, becomes its admin. */
    fun joinCreated(type: String, entity: JsonObject, caller: String) {
        val id = entity.str("id")
        when (type) {
            "organization" -> store.set(
                "organizationMember",
                jsonOf("parent" to id, "user" to caller, "roles" to admin(), "status" to "member"),
                caller
            )
            "team" -> store.all("organizationMember")
                .firstOrNull { it.str("parent") == entity.str("parent") && it.str("user") == caller }
                ?.let { member ->
                    store.set(
                        "teamMember",
                        jsonOf("parent" to id, "organizationMember" to member.str("id"), "roles" to admin()),
                        caller
                    )
                }
        }
    }

    private fun admin() = JsonArray().apply { add("admin") }

    private fun session(userId: String, refreshToken: String) =
        jsonOf("userId" to userId, "token" to issueToken(userId), "refreshToken" to refreshToken)

    /** A signed (HS256) JWT with the claims the app reads: "id" and "exp". */
    private fun issueToken(userId: String): String {
        val now = nowSeconds()
        val header = ENCODER.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = ENCODER.encodeToString(
            jsonOf("id" to userId, "iat" to now, "exp" to now + TOKEN_SECONDS).toString().toByteArray()
        )
        return "$header.$claims.${sign("$header.$claims")}"
    }

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return ENCODER.encodeToString(mac.doFinal(data.toByteArray()))
    }

    private fun hash(password: String, salt: ByteArray = ByteArray(16).also(random::nextBytes)): String {
        val spec = PBEKeySpec(password.toCharArray(), salt, 10_000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return ENCODER.encodeToString(salt) + ":" + ENCODER.encodeToString(key)
    }

    private fun checkPassword(id: String, password: String?): Boolean {
        val stored = passwords[id] ?: return false
        if (password == null) return false
        val salt = DECODER.decode(stored.substringBefore(':'))
        return MessageDigest.isEqual(hash(password, salt).toByteArray(), stored.toByteArray())
    }

    private fun randomToken(): String = ENCODER.encodeToString(ByteArray(24).also(random::nextBytes))

    private fun byEmail(email: String): JsonObject? =
        store.all("user").firstOrNull { it.str("email").equals(email.trim(), ignoreCase = true) }

    private fun validEmail(email: String?): String {
        val trimmed = email?.trim()?.lowercase()
        if (trimmed.isNullOrEmpty() || !trimmed.contains('@')) throw BackendException(400, "A valid email address is required")
        return trimmed
    }

    /** The payload's user id, which must be the caller's own. */
    private fun own(p: JsonObject, caller: String): String {
        val id = p.str("id") ?: caller
        if (id != caller) throw BackendException(403, "Forbidden: not your account")
        return id
    }

    /**
     * Single sign-on: the organisation whose stored "shortName" is the payload's is discovered with a new
     * sign-in state (uuid) and the address of its sign-in page, [pageUrl] on the REST stand-in.
     */
    fun discoverSignIn(p: JsonObject, pageUrl: String): JsonObject {
        val shortName = p.str("shortName")
        val organization = store.all("organization")
            .firstOrNull { it.str("shortName")?.equals(shortName, ignoreCase = true) == true }
            ?: throw BackendException(404, "No single sign-on is set up for '$shortName'")
        val state = java.util.UUID.randomUUID().toString()
        signInStates[state] = organization.str("id")!!
        return jsonOf("uuid" to state, "url" to "$pageUrl?state=$state")
    }

    /**
     * Exchanges a code of the sign-in page (once) and the organisation's short name for a session of the
     * member whose e-mail address the page took; the member's account and membership are made on their
     * first sign-in.
     */
    fun authorizeSignIn(p: JsonObject): JsonObject {
        val (organizationId, email) = signInCodes.remove(p.str("token"))
            ?: throw BackendException(401, "Single sign-on token not recognised")
        store[organizationId]?.takeIf { it.str("shortName")?.equals(p.str("shortName"), ignoreCase = true) == true }
            ?: throw BackendException(401, "Single sign-on token not recognised for '${p.str("shortName")}'")
        val user = byEmail(email) ?: store.create("user", jsonOf("email" to email, "status" to "confirmedEmail"))
        val id = user.str("id")!!
        if (store.all("organizationMember").none { it.str("parent") == organizationId && it.str("user") == id }) {
            store.set(
                "organizationMember",
                jsonOf("parent" to organizationId, "user" to id, "roles" to JsonArray(), "status" to "member"),
                id
            )
        }
        return startSession(user, "microsoftSSO")
    }

    /** The organisations' sign-in service: kept for the process, as its page on the REST stand-in has no backend. */
    companion object {
        /** Sign-ins discovered and not yet taken on the page: state to organisation id. */
        private val signInStates = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** One-time codes the page gave: code to organisation id and the member's e-mail address. */
        private val signInCodes = java.util.concurrent.ConcurrentHashMap<String, Pair<String, String>>()

        /** The sign-in page's answer to the member's [email] for a discovered [state] (once): a one-time code. */
        fun signInCode(state: String?, email: String?): String {
            val address = email?.trim()?.lowercase()?.takeIf { '@' in it }
                ?: throw BackendException(400, "A valid email address is required")
            val organizationId = state?.let(signInStates::remove) ?: throw BackendException(404, "No sign-in '$state' is waiting")
            val code = ENCODER.encodeToString(ByteArray(24).also(SecureRandom()::nextBytes))
            signInCodes[code] = organizationId to address
            return code
        }
    }
}

internal fun success() = jsonOf("success" to true)
