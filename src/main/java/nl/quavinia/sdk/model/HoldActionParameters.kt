/*
 * Carries optional hold action settings; hoverTime stays null unless it is set.
 */
package nl.quavinia.sdk.model

data class HoldActionParameters(
    var hoverTime: Int? = null
)
