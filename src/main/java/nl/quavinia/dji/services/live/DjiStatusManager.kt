/*
 * Holds the drone's latest device status and health messages in one state flow that DJI listeners
 * and callers both update. listenToStatus registers DJI callbacks that overwrite the single status
 * or replace the health list, while addWarning prepends a local message. Readers take a snapshot
 * through status or collect subscribeToStatus. mapWarningLevel folds DJI warning levels into three
 * telemetry types.
 */
package nl.quavinia.dji.services.live

import dji.v5.manager.diagnostic.DeviceHealthManager
import dji.v5.manager.diagnostic.DeviceStatusManager
import dji.v5.manager.diagnostic.WarningLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.live.QuaviniaTelemetryMessage
import nl.quavinia.data.models.live.QuaviniaTelemetryType
import nl.quavinia.dji.model.status.DjiStatusInfo

class DjiStatusManager() {
	private val statusFlow = MutableStateFlow(DjiStatusInfo())

	val status get() = statusFlow.value

	fun subscribeToStatus(): StateFlow<DjiStatusInfo> = statusFlow.asStateFlow()

	fun addWarning(
		message: String,
		warningLevel: QuaviniaTelemetryType = QuaviniaTelemetryType.Error
	) {
		// Compare-and-set loop: if another writer changed the state between the read and the set,
		// the copy is rebuilt from the newer value and retried, so no concurrent update is lost.
		while (true) {
			val current = statusFlow.value
			val newList = current.healthList.toMutableList().apply {
				// Index 0 keeps the newest message first: with healthList [A], adding B gives [B,
				// A].
				add(index = 0, element = QuaviniaTelemetryMessage(message, warningLevel))
			}

			if (statusFlow.compareAndSet(current, current.copy(healthList = newList))) break
		}
	}

	fun listenToStatus() {
		DeviceStatusManager.getInstance().apply {
			clearAllListeners()
			addDJIDeviceStatusChangeListener { _, status ->
				statusFlow.update { state ->
					state.copy(
						status = status?.let {
							// A null status sets status to null, clearing the previous one.
							QuaviniaTelemetryMessage(
								it.description(),
								mapWarningLevel(it.warningLevel())
							)
						}
					)
				}
			}
		}
		DeviceHealthManager.getInstance().apply {
			clearAllListeners()
			// Each health callback replaces healthList wholesale, so messages prepended by
			// addWarning are dropped at the next callback; a null list empties it.
			addDJIDeviceHealthInfoChangeListener { listeners ->
				val messages = listeners?.map {
					QuaviniaTelemetryMessage(
						it.description() ?: "",
						mapWarningLevel(it.warningLevel())
					)
				} ?: emptyList()

				statusFlow.update { state ->
					state.copy(
						healthList = messages
					)
				}
			}
		}
	}

	private fun mapWarningLevel(level: WarningLevel): QuaviniaTelemetryType =
		when (level) {
			// Example: NOTICE becomes Info, CAUTION becomes Warning, and any level not listed
			// falls back to Info.
			WarningLevel.NOTICE, WarningLevel.NORMAL -> QuaviniaTelemetryType.Info
			WarningLevel.CAUTION -> QuaviniaTelemetryType.Warning
			WarningLevel.WARNING, WarningLevel.SERIOUS_WARNING -> QuaviniaTelemetryType.Error
			else -> QuaviniaTelemetryType.Info
		}
}
