/*
 * Starts and stops an RTMP live stream of the drone's primary video channel through the DJI live
 * stream manager, using a URL requested from the platform backend for a given drone id.
 * startStream replaces the status listener and error scope, applies the stream settings and then
 * starts the stream. Callbacks publish the running state to isRunning, and exceptions thrown while
 * starting are sent as string resource ids on errorFlow. dispose releases the listener and the
 * scope. The class also reads and writes two startup preferences.
 */
package nl.quavinia.dji.services.live

import androidx.lifecycle.MutableLiveData
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.livestream.LiveStreamSettings
import dji.v5.manager.datacenter.livestream.LiveStreamStatus
import dji.v5.manager.datacenter.livestream.LiveStreamStatusListener
import dji.v5.manager.datacenter.livestream.LiveStreamType
import dji.v5.manager.datacenter.livestream.LiveVideoBitrateMode
import dji.v5.manager.datacenter.livestream.StreamQuality
import dji.v5.manager.datacenter.livestream.settings.RtmpSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.StreamingPrefsKeys
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.feature_dji.R
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.RequestLivestreamPayload
import nl.quavinia.sdk.model.RequestLivestreamResponse
import timber.log.Timber

class StreamingService(
	private val quaviniaSdk: QuaviniaSdk,
	private val preferences: QuaviNiaSharedPrefs,
	private val sdkCallHelper: SdkCallHelper,
	private val ownerService: OwnerService
) {
	private var errorScope: CoroutineScope? = null
	private var statusListener: LiveStreamStatusListener? = null

	/**
	 * Written with postValue from DJI callbacks, so the value reaches observers on the main thread
	 * and can lag behind the callback.
	 */
	val isRunning = MutableLiveData(false)
	/**
	 * Has no replay: an error emitted while nothing collects is dropped, and emit suspends until
	 * active collectors have taken it.
	 */
	internal val errorFlow = MutableSharedFlow<Int>()

	suspend fun startStream(droneId: String) {
		// Cancel any previous error scope
		errorScope?.cancel()
		errorScope = CoroutineScope(Dispatchers.Main)

		// The previous listener is removed and a new one added on every call to startStream. A null
		// status counts as not streaming.
		statusListener?.let { MediaDataCenter.getInstance().liveStreamManager.removeLiveStreamStatusListener(it) }
		statusListener = object :
			LiveStreamStatusListener {
			override fun onLiveStreamStatusUpdate(status: LiveStreamStatus?) {
				isRunning.postValue(status?.isStreaming ?: false)
				Timber.v(
					"Live stream status updated: isStreaming = ${status?.isStreaming}, packetLoss=${status?.packetLoss}"
				)
			}

			override fun onError(error: IDJIError?) {
				isRunning.postValue(false)
				Timber.e("Error during the stream: ${error?.description()}")
			}
		}.also { MediaDataCenter.getInstance().liveStreamManager.addLiveStreamStatusListener(it) }
		// The URL request runs before the try block, so a failed request or missing data throws to
		// the caller instead of reaching errorFlow, with the new listener already registered.
		val url = requestUrl(droneId).data!!.url
		Timber.v("Stream url received, droneId: $droneId")
		// Type, channel, quality and bitrate mode are set again on every call, so each start uses
		// RTMP, the primary channel, HD and automatic bitrate.
		MediaDataCenter.getInstance().liveStreamManager.setLiveStreamSettings(
			LiveStreamSettings.Builder()
				.setLiveStreamType(LiveStreamType.RTMP)
				.setRtmpSettings(RtmpSettings.Builder().setUrl(url).build()).build()
		)
		MediaDataCenter.getInstance().liveStreamManager
			.setVideoChannelType(VideoChannelType.PRIMARY_STREAM_CHANNEL)
		MediaDataCenter.getInstance().liveStreamManager.setLiveStreamQuality(StreamQuality.HD)
		MediaDataCenter.getInstance().liveStreamManager
			.setLiveVideoBitrateMode(LiveVideoBitrateMode.AUTO)
		try {
			MediaDataCenter.getInstance().liveStreamManager.startStream(object :
				CommonCallbacks.CompletionCallback {
				override fun onSuccess() {
					isRunning.postValue(true)
					Timber.v("Stream started")
				}

				override fun onFailure(error: IDJIError) {
					isRunning.postValue(false)
					Timber.e("Stream failed: ${error.description()}")
				}
			})
		} catch (e: Exception) {
			Timber.e(e)
			// Launched on the scope created for this call, so a later startStream or dispose
			// cancels an emission still waiting on collectors.
			errorScope?.launch {
				errorFlow.emit(R.string.dji_error_livestream)
			}
		}
	}

	fun stopStream() {
		// Only an explicit false skips the call; the flag starts false, so stopping before any
		// stream has started does nothing.
		if (isRunning.value == false) return
		MediaDataCenter.getInstance().liveStreamManager.stopStream(object :
			CommonCallbacks.CompletionCallback {
			override fun onSuccess() {
				isRunning.postValue(false)
				Timber.i("Stream stopped")
			}

			override fun onFailure(error: IDJIError) {
				val s = error.description()
				// A failure saying the stream was never started is ignored silently; other
				// failures are logged but leave isRunning unchanged.
				if (s.contains("Live stream not started")) return
				Timber.e("Failed to stop the stream: ${error.description()}")
			}
		})
	}

	fun dispose() {
		errorScope?.cancel()
		errorScope = null
		statusListener?.let { MediaDataCenter.getInstance().liveStreamManager.removeLiveStreamStatusListener(it) }
		statusListener = null
	}

	private suspend fun requestUrl(droneId: String): Response<RequestLivestreamResponse> =
		sdkCallHelper.safeSdk {
			// The owner id is sent as null when no owner is available, and safeSdk turns the call
			// into a Response.
			quaviniaSdk.livestreams.requestLivestream(
				RequestLivestreamPayload(
					droneId,
					ownerService.getOwner()?.id
				)
			)
		}

	/**
	 * Passes false as the default for a key that has never been set.
	 */
	fun shouldStartOnStartup(): Boolean {
		return preferences.getValue(
			QuaviNiaPreferenceFile.STREAMING_PREFS,
			StreamingPrefsKeys.ShouldStart,
			false
		)!!
	}

	fun isRcEnabledOnStartup(): Boolean {
		return preferences.getValue(
			QuaviNiaPreferenceFile.STREAMING_PREFS,
			StreamingPrefsKeys.EnableRCKey,
			false
		)!!
	}

	fun setShouldStartOnStartup(shouldStart: Boolean) {
		preferences.setValue(QuaviNiaPreferenceFile.STREAMING_PREFS, StreamingPrefsKeys.ShouldStart, shouldStart)
	}

	fun setRcEnabledOnStartup(isEnabled: Boolean) {
		preferences.setValue(QuaviNiaPreferenceFile.STREAMING_PREFS, StreamingPrefsKeys.EnableRCKey, isEnabled)
	}

	fun subscribeToErrorFlow(): SharedFlow<Int> {
		return errorFlow
	}

}
