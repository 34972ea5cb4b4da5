/*
 * Tracks the batteries in slots 0 and 1 by listening to their serial number, charge percentage and
 * discharge count keys through the key manager, and publishes them as a state flow of battery
 * states. listenBatteries must be called to register the listeners, and clear cancels them and
 * resets the state. A serial update adds a battery. Percentage and discharge updates find the
 * stored state whose serial matches the serial currently read at that slot, set fields on it and
 * then publish the list again. Each newly added battery becomes the active one for its slot.
 */
package nl.quavinia.dji.services.components

import dji.sdk.keyvalue.key.BatteryKey
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.manager.KeyManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.BatteryState
import nl.quavinia.data.models.library.BatteryStates

class BatteryManager {
    private val _batteryStates = MutableStateFlow(BatteryStates())

    fun listenBatteries() {
        listenBatteryConnection(0)
        listenBatteryConnection(1)

        listenBatteryPercentage(0)
        listenBatteryPercentage(1)

        listenBatteryCycles(0)
        listenBatteryCycles(1)
    }

    /**
     * Returns the current list once and does not follow later changes; use subscribeToBatteries to
     * observe updates.
     */
    fun getBatteries(): List<BatteryState> = _batteryStates.value.states

    fun subscribeToBatteries(): StateFlow<BatteryStates> = _batteryStates.asStateFlow()

    fun clear() {
        // Cancelling by holder removes every listener that listenBatteries registered with this
        // manager as holder.
        KeyManager.getInstance().cancelListen(this)
        _batteryStates.value = BatteryStates()
    }

    private fun listenBatteryConnection(index: Int) {
        BatteryKey.KeySerialNumber.create(index).listen(this) { s ->
            if (!s.isNullOrEmpty() && s != "null") {
                // The charge is read once so the new entry starts with a percentage; a null read
                // gives 0.
                val percentage = BatteryKey.KeyChargeRemainingInPercent.create(index).get() ?: 0
                addBattery(index = index, percentage = percentage, serial = s)
            }
        }
    }

    private fun listenBatteryPercentage(index: Int) {
        BatteryKey.KeyChargeRemainingInPercent.create(index).listen(this) {
            if (it != null) {
                val currentStates = _batteryStates.value.copy().states
                val serial = getSerialAtIndex(index).orEmpty()

                // Without a serial at this slot the update cannot be tied to a battery, so it is
                // ignored.
                if (serial.isEmpty() || serial == "null") {
                    return@listen
                }
                val stateIndex = currentStates.indexOfFirst { state -> state.battery.serial == serial }
                // A percentage can arrive before the serial listener has added the battery, so the
                // battery is added here instead.
                if (stateIndex < 0) {
                    addBattery(index, percentage = it, serial = serial)
                    return@listen
                }
                val targetState = currentStates[stateIndex]
                targetState.percentageRemaining = it
                // Only the first reported value is kept as the start, so updates of 87 then 85
                // leave start 87 and remaining 85.
                if (targetState.startPercentage == null) {
                    targetState.startPercentage = it
                }
                _batteryStates.value = _batteryStates.value.copy(currentStates)
            }
        }
    }

    private fun listenBatteryCycles(index: Int) {
        BatteryKey.KeyNumberOfDischarges.create(index).listen(this) {
            val currentStates = _batteryStates.value.copy().states
            val stateIndex =
                currentStates.indexOfFirst { it.battery.serial == getSerialAtIndex(index) }

            // Discharge counts for a battery that has not been added yet are dropped and are not
            // kept for later.
            if (stateIndex < 0) {
                return@listen
            }

            currentStates[stateIndex].cycles = it
            _batteryStates.value = _batteryStates.value.copy(currentStates)
        }
    }

    private fun addBattery(
        index: Int,
        percentage: Int = 0,
        serial: String,
    ) {
        val currentStates = _batteryStates.value.copy().states.toMutableList()
        // Skip empty serials and batteries that are already known
        if(currentStates.any { serial.isEmpty() || serial == it.battery.serial }){
            return
        }
        // Only one battery per slot stays active: after a swap in slot 1, the earlier slot-1 entry
        // is marked inactive before the new one is appended.
        currentStates.filter { it.index == index }.forEach { state -> state.isActive = false }
        // takeIf turns a 0 percentage into null for the first argument.
        currentStates.add(
            BatteryState(
                percentage.takeIf { it != 0 },
                percentage,
                0.0,
                index = index,
                battery = createQuaviniaBattery(index),
                isActive = true,
            )
        )
        _batteryStates.value = _batteryStates.value.copy(currentStates)
    }

    private fun createQuaviniaBattery(index: Int): QuaviniaBattery {
        // The serial is read again from the key rather than taken from addBattery's argument; a
        // serial X gives the name "DJI X".
        val serial = getSerialAtIndex(index)
        return QuaviniaBattery().apply {
            this.serial = serial.orEmpty()
            this.manufacturer = djiManufacturer
            this.name = "DJI ${serial}"
        }
    }

    /**
     * Only the first state with this serial that has no id yet receives the id, so an existing id
     * is never overwritten.
     */
    fun addIdToState(serial: String, id: String) {
        val states = _batteryStates.value.copy()
        val idMissingState =
            states.states.firstOrNull { it.battery.serial == serial && it.battery.id.isNullOrEmpty() }
        idMissingState?.let { it.battery.id = id }
        _batteryStates.value = states
    }

    /**
     * Reads the slot's current serial synchronously, and the result may be null.
     */
    private fun getSerialAtIndex(index: Int): String? {
        return BatteryKey.KeySerialNumber.create(index).get()
    }

    private companion object {
        @Deprecated("Use for database only")
        const val djiManufacturer = "DJI"
    }
}
