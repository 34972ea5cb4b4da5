/*
 * Builds the obstacle-avoidance block of the settings screen by reading the avoidance behaviour,
 * the upward, downward and horizontal avoidance switches and downward vision positioning from the
 * DJI PerceptionManager. Each getter wraps a callback-based SDK call in suspendCoroutine and
 * resumes with a list item or null. When the SDK reports a null value, the getter first writes a
 * default to the aircraft (BRAKE, or enabled) and shows that default only if the write succeeds.
 * The builder runs the five reads concurrently and drops null results, so a failed read just
 * leaves its row out.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Always returns exactly one block, even when every read fails and its item list is empty. The
 * reads run in parallel on the IO dispatcher, so total latency is roughly that of the slowest SDK
 * call.
 */
internal suspend fun buildObstacleAvoidanceSettings(): List<BlockSettingsListItem> =
    withContext(Dispatchers.IO) {
        val obstacleAvoidanceBehaviourItem = async {
            getObstacleAvoidanceBehaviour()
        }
        val upwardObstacleAvoidanceItem = async {
            getObstacleAvoidanceItem(PerceptionDirection.UPWARD)
        }
        val downwardObstacleAvoidanceItem = async {
            getObstacleAvoidanceItem(PerceptionDirection.DOWNWARD)
        }
        val horizontalObstacleAvoidanceItem = async {
            getObstacleAvoidanceItem(PerceptionDirection.HORIZONTAL)
        }
        val downVisionPositioningItem = async {
            getDownVisionPositioningItem()
        }

        // Item order follows the await order (behaviour, upward, downward, horizontal, vision
        // positioning), not the order the calls finish. If only the downward read returns null,
        // the block holds four items with that row missing.
        val list = listOfNotNull(
            obstacleAvoidanceBehaviourItem.await(),
            upwardObstacleAvoidanceItem.await(),
            downwardObstacleAvoidanceItem.await(),
            horizontalObstacleAvoidanceItem.await(),
            downVisionPositioningItem.await(),
        )
        listOf(
            BlockSettingsListItem(
                R.string.dji_block_header_obstacle_avoidance,
                list,
            ),
        )
    }

/**
 * Resumes with null when the read fails or when the fallback write fails, so the caller never sees
 * an item showing a value the aircraft does not hold.
 */
suspend fun getObstacleAvoidanceBehaviour(): SelectListItem? =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().getObstacleAvoidanceType(
            object : CommonCallbacks.CompletionCallbackWithParam<ObstacleAvoidanceType> {
                override fun onSuccess(obstacleAvoidanceType: ObstacleAvoidanceType?) {
                    Timber.d("get ObstacleAvoidanceBehaviour Success state: $obstacleAvoidanceType")
                    // BRAKE is both the value shown and the value written when the SDK answers
                    // with null.
                    val defaultBehavior = ObstacleAvoidanceType.BRAKE
                    val selectedBehavior = obstacleAvoidanceType ?: defaultBehavior
                    val obstacleAvoidanceBehaviourItem = SelectListItem(
                        titleRes = R.string.dji_obstacle_avoidance_behavior,
                        selectTitle = selectedBehavior.name,
                        possibleValues = listOf(
                            ObstacleAvoidanceType.BRAKE.name,
                            ObstacleAvoidanceType.BYPASS.name,
                            ObstacleAvoidanceType.CLOSE.name,
                        ),
                    )

                    //Brake is the fallback option
                    if (obstacleAvoidanceType != null) {
                        // A non-null read is shown as-is, with no write to the aircraft.
                        continuation.resume(obstacleAvoidanceBehaviourItem)
                    } else {
                        // The fallback write is itself suspending, so it runs in a new coroutine
                        // started from inside the callback, and the outer continuation is resumed
                        // only once that write completes. This scope is not a child of the caller,
                        // so cancelling the builder does not cancel the write.
                        CoroutineScope(Dispatchers.IO).launch {
                            when (setDefaultObstacleAvoidanceType(defaultBehavior)) {
                                DjiSetValueResult.Success -> {
                                    continuation.resume(obstacleAvoidanceBehaviourItem)
                                }

                                DjiSetValueResult.Failure -> {
                                    // The read succeeded here, but the row is still omitted
                                    // because the default could not be stored.
                                    continuation.resume(null)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("get ObstacleAvoidanceBehaviour Failure error: $djiError")
                    // The same null result as a failed default write, so the builder cannot tell
                    // the two cases apart.
                    continuation.resume(null)
                }
            },
        )
    }

/**
 * Converts the set-type callback into a DjiSetValueResult, with exactly one resume on each of the
 * two callback paths. In this file it is only called as the fallback when the read returns null.
 */
suspend fun setDefaultObstacleAvoidanceType(defaultObstacleAvoidanceType: ObstacleAvoidanceType): DjiSetValueResult =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().setObstacleAvoidanceType(
            defaultObstacleAvoidanceType,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("get default ObstacleAvoidanceBehaviour Success")
                    continuation.resume(DjiSetValueResult.Success)
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("get default ObstacleAvoidanceBehaviour Failure")
                    continuation.resume(DjiSetValueResult.Failure)
                }
            },
        )
    }

/**
 * isChecked falls back to true, the same value setDefaultDownVisionPositioning writes, so the
 * switch matches the aircraft once the default is stored.
 */
suspend fun getDownVisionPositioningItem(): SwitchListItem? =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().getVisionPositioningEnabled(
            object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
                override fun onSuccess(enable: Boolean?) {
                    Timber.d("get Vision Positioning Enabled success state: $enable")
                    val downVisionPositioningItem = SwitchListItem(
                        titleRes = R.string.dji_down_vision_positioning,
                        isChecked = enable ?: true,
                    )
                    if (enable != null) {
                        continuation.resume(downVisionPositioningItem)
                    } else {
                        // Follows the same write-then-resume pattern as the behaviour fallback,
                        // with an unscoped coroutine and the continuation resumed from inside it.
                        CoroutineScope(Dispatchers.IO).launch {
                            when (setDefaultDownVisionPositioning()) {
                                DjiSetValueResult.Success -> {
                                    continuation.resume(downVisionPositioningItem)
                                }

                                DjiSetValueResult.Failure -> {
                                    // A failed default write hides the switch rather than showing
                                    // an unconfirmed state.
                                    continuation.resume(null)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("get Vision Positioning Enabled failure error: $djiError")
                    continuation.resume(null)
                }
            },
        )
    }

/**
 * Always enables vision positioning, because the value is fixed to true.
 */
private suspend fun setDefaultDownVisionPositioning(): DjiSetValueResult =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().setVisionPositioningEnabled(
            true,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set default Down vision positioning changing Success")
                    continuation.resume(DjiSetValueResult.Success)
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("set default Down vision positioning changing Failure, error: $djiError")
                    continuation.resume(DjiSetValueResult.Failure)
                }
            },
        )
    }

/**
 * Shared by all three directions, so the builder calls it three times concurrently with a
 * different PerceptionDirection each time.
 */
suspend fun getObstacleAvoidanceItem(perceptionDirection: PerceptionDirection): SwitchListItem? =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().getObstacleAvoidanceEnabled(
            perceptionDirection,
            object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
                override fun onSuccess(enabled: Boolean?) {
                    Timber.d("get Obstacle Avoidance $perceptionDirection success state: $enabled")
                    // The when is an expression, so it must cover every PerceptionDirection value,
                    // and each direction maps to its own title string.
                    val title = when (perceptionDirection) {
                        PerceptionDirection.UPWARD -> {
                            R.string.dji_obstacle_avoidance_upward
                        }

                        PerceptionDirection.DOWNWARD -> {
                            R.string.dji_obstacle_avoidance_downward
                        }

                        PerceptionDirection.HORIZONTAL -> {
                            R.string.dji_obstacle_avoidance_horizontal
                        }
                    }
                    // As with vision positioning, a null reading is shown as checked, matching the
                    // true written by setDefaultObstacleAvoidance.
                    val obstacleAvoidanceItem = SwitchListItem(
                        titleRes = title,
                        isChecked = enabled ?: true,
                    )
                    if (enabled != null) {
                        continuation.resume(obstacleAvoidanceItem)
                    } else {
                        // The default is written only for this direction, so the other directions'
                        // settings are left as they are.
                        CoroutineScope(Dispatchers.IO).launch {
                            when (setDefaultObstacleAvoidance(perceptionDirection)) {
                                DjiSetValueResult.Success -> {
                                    continuation.resume(obstacleAvoidanceItem)
                                }

                                DjiSetValueResult.Failure -> {
                                    // Only this direction's row disappears. The other concurrent
                                    // reads are unaffected.
                                    continuation.resume(null)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("get Obstacle Avoidance $perceptionDirection failure error: $djiError")
                    continuation.resume(null)
                }
            },
        )
    }

/**
 * Enables avoidance for the single direction passed in and reports the outcome as Success or
 * Failure. The error details are only logged.
 */
private suspend fun setDefaultObstacleAvoidance(perceptionDirection: PerceptionDirection): DjiSetValueResult =
    suspendCoroutine { continuation ->
        PerceptionManager.getInstance().setObstacleAvoidanceEnabled(
            true,
            perceptionDirection,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set default ObstacleAvoidanceEnabled $perceptionDirection Success")
                    continuation.resume(DjiSetValueResult.Success)
                }

                override fun onFailure(djiError: IDJIError) {
                    Timber.d("set default ObstacleAvoidanceEnabled $perceptionDirection Failure, error: $djiError")
                    continuation.resume(DjiSetValueResult.Failure)
                }
            },
        )
    }
