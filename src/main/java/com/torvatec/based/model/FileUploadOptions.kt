package com.torvatec.based.model

/**
 * Encapsulates properties used for file uploads
 *
 * [mimeType] MIME type of the file to upload
 */
sealed class FileUploadOptions(
    var payload: String?,
    var mimeType: String? = null,
    var fileName: String? = null,
    var serverKey: String? = null,
    var extension: String? = null
)
