/*
 * Gson reads and writes these two actions as the lowercase strings pause and resume.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class MissionToggleAction {

    @SerializedName("pause")
    Pause,

    @SerializedName("resume")
    Resume,
}
