/*
 * Wraps a list of battery states as a single container value.
 */
package nl.quavinia.data.models.library

data class BatteryStates(
    val states: List<BatteryState> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        return false
    }
}
