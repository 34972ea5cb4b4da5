/*
 * Two-value enum for RTHAction: Land or Hover.
 */
package nl.quavinia.data.models.dji

enum class RTHAction {
    Land, Hover
}
