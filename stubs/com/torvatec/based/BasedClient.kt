// Stand-in for the backend's client (not served): com.torvatec.based.BasedClient with the called members, answered by the in-process backend in com.torvatec.based.backend.
package com.torvatec.based

import com.torvatec.based.backend.Backend
import com.torvatec.based.model.AuthState
import com.torvatec.based.model.CustomFileUploadOptions
import com.torvatec.based.model.FileFileUploadOptions
import com.torvatec.based.model.FileUploadOptions
import com.torvatec.based.model.StringFileUploadOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okio.Buffer

/**
 * Calls go to the backend chosen by [connect]; every call carries the token given to [auth].
 * No network is used, so enableTLS changes nothing.
 */
class BasedClient(enableTLS: Boolean) {
    private var backend: Backend? = null
    private var authState: AuthState? = null

    fun connect(cluster: String, org: String, project: String, env: String, discoveryUrl: String = "") {
        backend = Backend.instance(org, project, env)
    }

    fun disconnect() {
        backend = null
    }

    fun auth(token: String) {
        authState = AuthState(token)
    }

    suspend fun get(name: String, payload: String): String =
        connected().call(name, payload, authState?.token)

    suspend fun function(name: String, payload: String): String =
        connected().call(name, payload, authState?.token)

    /**
     * Emits the answer now and again after every change to the backend that alters it.
     */
    fun observe(name: String, payload: String): Flow<String> =
        connected().observe(name, payload) { authState?.token }

    /**
     * Keeps the bytes as a file entity and answers it as JSON (id, src, name, size, mimeType).
     */
    suspend fun file(fileUploadOptions: FileUploadOptions): String {
        val bytes = withContext(Dispatchers.IO) {
            when (fileUploadOptions) {
                is FileFileUploadOptions -> fileUploadOptions.file.readBytes()
                is StringFileUploadOptions -> fileUploadOptions.contents.toByteArray()
                is CustomFileUploadOptions ->
                    Buffer().also { fileUploadOptions.toRequestBody().writeTo(it) }.readByteArray()
            }
        }
        var fileName = fileUploadOptions.fileName
            ?: (fileUploadOptions as? FileFileUploadOptions)?.file?.name
            ?: "file"
        val extension = fileUploadOptions.extension
        if (!extension.isNullOrEmpty() && !fileName.endsWith(".$extension")) fileName += ".$extension"
        return connected().upload(
            bytes,
            fileName,
            fileUploadOptions.mimeType,
            fileUploadOptions.payload,
            authState?.token
        )
    }

    private fun connected(): Backend =
        backend ?: throw IllegalStateException("BasedClient is not connected")
}
