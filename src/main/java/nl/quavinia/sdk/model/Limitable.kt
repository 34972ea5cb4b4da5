/*
 * Holds an optional limit and offset, both null unless set.
 */
package nl.quavinia.sdk.model

data class Limitable(
    var limit: Int? = null,
    var offset: Int? = null
)
