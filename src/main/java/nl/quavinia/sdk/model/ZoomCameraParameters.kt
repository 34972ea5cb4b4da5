/*
 * Carries a required non-null zoom Double with no default value.
 */
package nl.quavinia.sdk.model

data class ZoomCameraParameters(
    var zoom: Double,
)
