/*
 * Eight preference keys, one per controller button: the three C buttons, four directional buttons
 * and the middle button, each stored under its own upper-case string key.
 */
package nl.quavinia.data.preferences.keys

sealed class ButtonActionPrefsKeys(override val key: String) : QuaviNiaPrefsKey() {
    object ButtonC1 : ButtonActionPrefsKeys("BUTTON_C1_KEY")
    object ButtonC2 : ButtonActionPrefsKeys("BUTTON_C2_KEY")
    object ButtonC3 : ButtonActionPrefsKeys("BUTTON_C3_KEY")
    object ButtonLeft : ButtonActionPrefsKeys("BUTTON_LEFT_KEY")
    object ButtonRight : ButtonActionPrefsKeys("BUTTON_RIGHT_KEY")
    object ButtonUp : ButtonActionPrefsKeys("BUTTON_UP_KEY")
    object ButtonDown : ButtonActionPrefsKeys("BUTTON_DOWN_KEY")
    object ButtonMiddle : ButtonActionPrefsKeys("BUTTON_MIDDLE_KEY")
}
