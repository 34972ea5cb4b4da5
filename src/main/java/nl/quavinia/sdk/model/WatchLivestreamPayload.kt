/*
 * Wraps a livestream id as a payload; the id is required and non-null.
 */
package nl.quavinia.sdk.model

data class WatchLivestreamPayload(var id: String)
