/*
 * Shows a two-icon camera mode toggle, with video as the first option and photo as the second, and
 * asks DjiMediaService to switch modes when clicked. Mode updates arrive only after setLifecycle
 * supplies a LifecycleOwner. bindViews then collects the service's mode stream within that owner's
 * lifecycle and highlights the active icon. bindViews runs from both setLifecycle and
 * onAttachedToWindow, so the owner can be given before or after attachment. It does nothing while
 * no owner is set.
 */
package nl.quavinia.dji.widgets.ui.media

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.dji.model.media.CameraModeState
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetSwitchBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhotoVideoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), KoinComponent, View.OnClickListener {
    private var lifecycleOwner: LifecycleOwner? = null
    private val djiMediaService: DjiMediaService by inject()
    /**
     * Inflated with attachToRoot true, so the switch layout becomes a child of this
     * ConstraintLayout.
     */
    private val binding: WidgetSwitchBinding = WidgetSwitchBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val photoIcon: Drawable?
    private val videoIcon: Drawable?

    init {
        photoIcon = context.resources.getDrawable(R.drawable.dji_ic_mode_photo, null)
        videoIcon = context.resources.getDrawable(R.drawable.dji_ic_mode_video, null)

        // Layout editor preview
        if (isInEditMode) {
            ContextCompat.getSystemService(context, LayoutInflater::class.java)
                ?.inflate(R.layout.widget_std, this, true)
            if (binding.root.parent == null) addView(binding.root)
        }

        binding.ivOption1.setImageDrawable(videoIcon)
        binding.ivOption2.setImageDrawable(photoIcon)

        // A click anywhere on the widget toggles the mode, and which icon was touched is never
        // checked.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        djiMediaService.switchCameraMode()
    }

    private fun bindViews() {
        this.lifecycleOwner?.let { lifecycleOwner ->
            djiMediaService.subscribeToCameraMode().collectWithLifecycle(lifecycleOwner) {
                // Photo highlights the second (photo) icon, while Video and Recording highlight
                // the first (video) icon. Any other state leaves the current highlight as it was.
                when (it) {
                    CameraModeState.Photo -> {
                        binding.ivOption1.setEnabledState(false)
                        binding.ivOption2.setEnabledState(true)
                    }

                    CameraModeState.Video, CameraModeState.Recording -> {
                        binding.ivOption1.setEnabledState(true)
                        binding.ivOption2.setEnabledState(false)
                    }

                    else -> {

                    }
                }
                // Recording hides the switch with INVISIBLE, so it keeps its space in the layout.
                // Every other state, including unmatched ones, shows it again.
                if (CameraModeState.Recording == it) {
                    binding.root.visibility = View.INVISIBLE
                } else {
                    binding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun ImageView.setEnabledState(isEnabled: Boolean) {
        // When enabled, the icon gets a dark tint on the enabled background. When disabled, it
        // gets a light tint on a transparent background.
        val (textColor, background) = if (isEnabled) {
            Pair(nl.quavinia.core.R.color.core_dark100, R.drawable.dji_bg_icon_enabled)
        } else {
            Pair(nl.quavinia.core.R.color.core_light100, nl.quavinia.core.R.color.core_transparent)
        }
        setColorFilter(ContextCompat.getColor(context, textColor))
        setBackgroundResource(background)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViews()
    }

    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        bindViews()
    }
}
