/*
 * Holds a backend's current and minimum version numbers as integers.
 */
package nl.quavinia.data.models.api

data class BackendVersion(
    val current: Int,
    val min: Int,
)
