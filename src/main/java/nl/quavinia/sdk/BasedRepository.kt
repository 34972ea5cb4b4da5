/*
 * Base class that wraps a BasedClient. At construction it installs a Gson into the client, by
 * default one with the GeoJSON adapters. Its methods forward a function name and payload to the
 * client and pass the Java class of the requested Kotlin type for decoding.
 */
package nl.quavinia.sdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torvatec.based.BasedClient
import com.torvatec.based.client.gson.function
import com.torvatec.based.client.gson.get
import com.torvatec.based.client.gson.observe
import com.torvatec.based.client.gson.useGson
import com.torvatec.based.model.FileUploadOptions

import kotlinx.coroutines.flow.Flow

import nl.quavinia.geojson.gson.withGeoJson
import nl.quavinia.sdk.model.Id

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import kotlin.reflect.KClass

open class BasedRepository(
    val based: BasedClient,
    val gson: Gson = GsonBuilder().withGeoJson().enableComplexMapKeySerialization().create()
) {
    init {
        // Runs in init so the client is configured before any method here is called.
        based.useGson(gson)
    }

    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    suspend fun <T : Any> getFunction(
        name: String,
        payload: Any,
        deserializer: KClass<T>,
    ): T = based.get(name, payload, deserializer.java)

    fun <T : Any> observeFunction(
        name: String,
        payload: Any,
        deserializer: KClass<T>
    ): Flow<T> = based.observe(name, payload, deserializer.java)

    /**
     * Inline alias that forwards to function with the same arguments.
     */
    suspend inline fun <T : Any> callAs(
        name: String,
        payload: Any,
        deserializer: KClass<T>,
    ): T = function(name, payload, deserializer)

    suspend fun createFile(fileOptions: FileUploadOptions): String =
        based.file(fileOptions)

    suspend fun <T : Any> function(
        name: String,
        payload: Any,
        deserializer: KClass<T>
    ): T =
        based.function(name, payload, deserializer.java)

    /**
     * The call's result is decoded as a String and wrapped in an Id.
     */
    suspend fun update(
        name: String,
        payload: Any,
    ): Id = Id(based.function(name, payload, String::class.java))
}
