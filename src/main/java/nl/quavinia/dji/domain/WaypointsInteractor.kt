/*
 * Wraps the waypoint mission manager's callback API in suspend functions that return Result, and
 * exposes mission execution state as a Flow. prepareMissionFromKmz validates and uploads a KMZ
 * file, and startMission and stopMission act on the mission named by the repository's file name;
 * pause and resume take no name. Each suspend call waits until the manager's callback resumes it
 * with success or a failure carrying the error text. The lazily obtained manager and the single
 * action-listener field are state shared by these calls, and each start replaces the action
 * listener.
 */
package nl.quavinia.dji.domain

import com.dji.wpmzsdk.manager.WPMZManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.waypoint3.WaypointActionListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import nl.quavinia.dji.data.WaypointKMZRepository
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WaypointsInteractor(
    private val waypointRepository: WaypointKMZRepository
) {
    /**
     * Fetched on first use, so nothing touches the manager singleton until a mission call or
     * subscription runs.
     */
    private val waypointMissionManager: WaypointMissionManager by lazy {
        WaypointMissionManager.getInstance()
    }

    /**
     * Holds the listener registered by the latest startMission so the next start can unregister
     * it; stays null until the first start.
     */
    private var actionListener: WaypointActionListener? = null

    suspend fun startMission(): Result<Unit> {
        // The result only tells whether the start command was accepted; completion of the mission
        // itself is not awaited here.
        return suspendCoroutine { continuation ->
            debugLog("Attempting to start mission, getting file name")
            // startMission and stopMission both read the name from the repository at call time, so
            // they refer to the same mission as long as the repository's value is unchanged.
            val fileName = getFileName()
            debugLog("Start mission with fileName: $fileName")
            // This replaces the listener from the previous start. It only logs action progress and never
            // completes the continuation.
            actionListener?.let { waypointMissionManager.removeWaypointActionListener(it) }
            actionListener = object : WaypointActionListener {
                override fun onExecutionStart(actionId: Int) {
                    debugLog("Waypoints interactor:: start of action with id: $actionId")
                }

                override fun onExecutionStart(actionGroup: Int, actionId: Int) {
                    debugLog("Waypoints interactor:: group start of action with id: $actionGroup $actionId")
                }

                override fun onExecutionFinish(actionId: Int, error: IDJIError?) {
                    debugLog("Waypoints interactor:: finish of action with id: $actionId, error: ${error?.description()} ${error?.errorCode()} ${error?.errorType()}")
                }

                override fun onExecutionFinish(
                    actionGroup: Int,
                    actionId: Int,
                    error: IDJIError?
                ) {
                    debugLog("Waypoints interactor:: group finish of action with id: $actionGroup $actionId, error: ${error?.description()} ${error?.errorCode()} ${error?.errorType()}")
                }

            }.also { waypointMissionManager.addWaypointActionListener(it) }
            waypointMissionManager.startMission(
                fileName,
                provideCompletionCallback(continuation, "Mission starting")
            )
        }
    }

    suspend fun pauseMission(): Result<Unit> {
        // Pause and resume pass no file name, so they act on whatever mission the manager is
        // currently running.
        return suspendCoroutine { continuation ->
            waypointMissionManager.pauseMission(
                provideCompletionCallback(continuation, "Mission pausing")
            )
        }
    }

    suspend fun resumeMission(): Result<Unit> {
        return suspendCoroutine { continuation ->
            waypointMissionManager.resumeMission(
                provideCompletionCallback(continuation, "Mission resuming")
            )
        }
    }

    suspend fun stopMission(): Result<Unit> {
        return suspendCoroutine { continuation ->
            val fileName = getFileName()
            waypointMissionManager.stopMission(
                fileName,
                provideCompletionCallback(continuation, "Mission stopping")
            )
        }
    }

    /**
     * runCatching turns every thrown exception, including the rethrown push error and the retry's
     * getOrThrow, into a failed Result. For example, if the first push fails with error E and the
     * stop succeeds, a second push runs and its outcome becomes the result.
     */
    suspend fun prepareMissionFromKmz(path: String): Result<Unit> = runCatching {
        debugLog("prepareMissionFromKmz(flight: QuaviniaFlight) path: $path")
        debugLog("validate KMZ file: $path")
        // Validation findings are only logged; a file with findings is still pushed.
        val msg = WPMZManager.getInstance().checkValidation(path)
        debugLog("validationErrors: ${msg.value}")
        val validationErrors = msg.value
        for (validationError in validationErrors) {
            debugLog("validationError: $validationError")
        }
        val pushResult = pushToAircraft(path)
        val pushError = pushResult.exceptionOrNull()
        if (pushError != null) {
            // A failed upload is retried once after stopping the current mission
            debugLog("push to aircraft failed: $pushError")
            debugLog("stopping mission: $pushError")
            // stopMission uses the repository's file name rather than path, so it stops the
            // mission the repository names.
            val stopResult = stopMission()
            if (stopResult.isSuccess) {
                debugLog("pushToAircraft after stopping mission")
                pushToAircraft(path)
                    .getOrThrow()
            } else {
                // When stopping fails, the original upload error is reported, not the stop error.
                throw pushError
            }
        }
    }

    fun subscribeOnWaypointMissionExecuteState(
        scope: CoroutineScope
    ): Flow<WaypointMissionExecuteState> {
        debugLog("subscribeOnWaypointMissionExecuteState")
        // Each collector registers its own listener; awaitClose keeps the flow open and removes
        // that listener when collection ends.
        return channelFlow {
            val manager = waypointMissionManager
            val listener = WaypointMissionExecuteStateListener {
                debugLog("WaypointMissionExecuteStateListener state: $it")
                // The listener callback cannot suspend, so each state is sent to the channel from
                // a coroutine launched in the caller-provided scope.
                scope.launch {
                    send(it)
                }
            }
            manager.addWaypointMissionExecuteStateListener(listener)
            awaitClose { manager.removeWaypointMissionExecuteStateListener(listener) }
        }.catch {
            debugLog("subscribeOnWaypointMissionExecuteState error: $it")
        }
    }

    fun clearWaypointMissionExecuteStateListener() {
        // Acts on the shared manager, so it also affects listeners registered by flows from
        // subscribeOnWaypointMissionExecuteState.
        waypointMissionManager.clearAllWaypointMissionExecuteStateListener()
    }

    /**
     * Progress values are only logged. A failure is reported as a Throwable whose message is the
     * error's toString, unlike provideCompletionCallback, which uses description().
     */
    private suspend fun pushToAircraft(path: String): Result<Unit> =
        suspendCoroutine { continuation ->
            debugLog("pushToAircraft")
            WaypointMissionManager.getInstance()
                .pushKMZFileToAircraft(
                    path,
                    object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
                        override fun onProgressUpdate(progress: Double) {
                            debugLog("Upload progress: $progress")
                        }

                        override fun onSuccess() {
                            debugLog("kmz successfully uploaded")
                            continuation.resume(Result.success(Unit))
                        }

                        override fun onFailure(error: IDJIError) {
                            debugLog("Cannot upload kmz: $error")
                            continuation.resume(Result.failure(Throwable(error.toString())))
                        }
                    }
                )
        }

    /**
     * Adapts a one-shot completion callback to a continuation and is shared by start, pause,
     * resume and stop. Success resumes with Unit; failure resumes with a Throwable carrying the
     * error's description.
     */
    private fun provideCompletionCallback(
        continuation: Continuation<Result<Unit>>,
        actionLogText: String
    ): CommonCallbacks.CompletionCallback {
        return object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                debugLog("$actionLogText success")
                continuation.resume(Result.success(Unit))
            }

            override fun onFailure(error: IDJIError) {
                debugLog("$actionLogText failure: $error")
                continuation.resume(Result.failure(Throwable(error.description())))
            }
        }
    }

    private fun debugLog(msg: String) {
        Timber.d("WaypointsInteractor :: $msg")
    }

    /**
     * Kept in one place so start and stop ask the repository the same way.
     */
    private fun getFileName(): String {
        return waypointRepository.getFileName()
    }
}
