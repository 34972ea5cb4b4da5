/*
 * Upload options carrying in-memory string contents, with fileName always passed up as null.
 */
package com.torvatec.based.model

class StringFileUploadOptions(
    payload: String?,
    mimeType: String? = null,
    serverKey: String? = null,
    extension: String? =  null,
    var contents: String,
) : FileUploadOptions(payload, mimeType, null, serverKey, extension)
