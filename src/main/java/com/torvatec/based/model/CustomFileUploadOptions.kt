/*
 * Upload options for callers that build the request body themselves, on top of the shared upload
 * fields.
 */
package com.torvatec.based.model

import okhttp3.RequestBody

abstract class CustomFileUploadOptions(
    payload: String?,
    mimeType: String? = null,
    fileName: String? = null,
    serverKey: String? = null,
    extension: String? =  null,
) : FileUploadOptions(payload, mimeType, fileName, serverKey, extension) {

    abstract fun toRequestBody(): RequestBody
}
