/*
 * Wraps a single nullable precipitation intensity level, which defaults to null.
 */
package nl.quavinia.sdk.model

data class PrecipitationConditions(
        var intensity: PrecipitationIntensity? = null
)
