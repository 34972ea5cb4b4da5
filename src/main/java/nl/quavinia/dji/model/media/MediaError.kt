/*
 * Maps each media failure case to an Android string resource id.
 */
package nl.quavinia.dji.model.media

import nl.quavinia.feature_dji.R

enum class MediaError(val resId: Int) {
    ERROR_PHOTO(R.string.dji_error_photo),
    ERROR_VIDEO_START(R.string.dji_error_videoStart),
    ERROR_VIDEO_STOP(R.string.dji_error_videoStop),
    /**
     * Both space errors use the same string, so only the constant tells photo from video.
     */
    ERROR_SPACE_PHOTO(R.string.dji_error_no_available_sd_space),
    ERROR_SPACE_VIDEO(R.string.dji_error_no_available_sd_space),
    ERROR_SWITCH_MODE(R.string.dji_error_switch_mode),
    ERROR_VIDEO_ALREADY_RECORDING(R.string.dji_error_video_start_already_recording)
}
