/*
 * Wraps a livestream url, which stays null unless it is set.
 */
package nl.quavinia.sdk.model

data class WatchLivestreamResponse(var url: String? = null)
