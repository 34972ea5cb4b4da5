/*
 * Adapts the client's string-based get, function and observe calls to Gson. Each wrapper encodes
 * the payload as JSON text, calls the string overload, and parses the reply into a JsonElement or
 * a given class, all through one shared Gson that useGson can replace.
 */
package com.torvatec.based.client.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.torvatec.based.BasedClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/* gson adapter */

private var gson = GsonBuilder().create()

suspend fun BasedClient.get(name: String, payload: JsonElement?): JsonElement {
    // A null payload is sent as an empty string, not as the JSON text "null".
    val result = get(name, payload?.let { gson.toJson(it) } ?: "")
    return gson.fromJson(result, JsonElement::class.java)
}

suspend fun <T> BasedClient.get(name: String, payload: Any?, returnType: Class<T>): T {
    val result = get(name, payload?.let { gson.toJson(it) } ?: "")
    return gson.fromJson(result, returnType)
}

suspend fun BasedClient.function(name: String, payload: JsonElement?): JsonElement {
    val result = function(name, payload?.let { gson.toJson(it) } ?: "")
    return gson.fromJson(result, JsonElement::class.java)
}

suspend fun <T> BasedClient.function(name: String, payload: Any?, returnType: Class<T>): T {
    val result = function(name, payload?.let { gson.toJson(it) } ?: "")
    return gson.fromJson(result, returnType)
}

fun BasedClient.observe(name: String, payload: JsonElement?): Flow<JsonElement> {
    val source = observe(name, payload?.let { gson.toJson(it) } ?: "")
    // The lambda reads gson at each emission, so a later useGson changes how values are decoded,
    // while the payload was encoded with the instance current at this call.
    return source.map {
        gson.fromJson(it, JsonElement::class.java)
    }
}

fun <T> BasedClient.observe(name: String, payload: Any?, returnType: Class<T>): Flow<T> {
    val source = observe(name, payload?.let { gson.toJson(it) } ?: "")
    return source.map {
        gson.fromJson(it, returnType)
    }
}

/**
 * Affects every wrapper for calls made afterwards.
 */
fun BasedClient.useGson(gsonInstance: Gson) {
    gson = gsonInstance
}
