/*
 * Upload options whose content is a file on disk, kept mutable next to the shared upload fields.
 */
package com.torvatec.based.model

import java.io.File

class FileFileUploadOptions(
    payload: String?,
    mimeType: String? = null,
    fileName: String? = null,
    serverKey: String? = null,
    extension: String? = null,
    var file: File,
) : FileUploadOptions(payload, mimeType, fileName, serverKey, extension)
