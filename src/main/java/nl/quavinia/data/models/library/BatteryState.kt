/*
 * Holds one battery's mutable charge, voltage, slot index and active flag, plus optional cycles
 * and health.
 */
package nl.quavinia.data.models.library

data class BatteryState(
    var startPercentage: Int? = null,
    var percentageRemaining: Int = 0,
    var voltageLevel: Double = 0.0,
    var index: Int = 0,
    var battery: QuaviniaBattery = QuaviniaBattery(),
    var isActive: Boolean = false,
    var cycles: Int? = null,
    var health: Int? = null
)
