/*
 * Holds four optional strings named nl, en, de and es, all defaulting to null.
 */
package nl.quavinia.sdk.model

data class Text(
    var nl: String? = null,
    var en: String? = null,
    var de: String? = null,
    var es: String? = null,
)
