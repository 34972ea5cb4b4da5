/*
 * Carries only the required parent value for a file upload.
 */
package nl.quavinia.sdk.model

data class UploadFilePayload(var parent: String)
