/*
 * Shows the remote controller link quality as a signal indicator beside a fixed RC icon. While the
 * view is attached, it listens to the same air-link quality key used for LTE, but reads the
 * OcuSync level from each update. That level becomes an image level from 0 to 5 on the indicator,
 * and detaching cancels the listener.
 */
package nl.quavinia.dji.widgets.ui.topbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevel
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevelInfo
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.KeyManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetSignalBinding
import org.koin.core.component.KoinComponent

class RcWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent {
    /**
     * Inflating with attachToRoot true already adds the layout's root as a child of this view.
     */
    private var binding: WidgetSignalBinding =
        WidgetSignalBinding.inflate(LayoutInflater.from(context), this, true)
    private val icon: Drawable = context.resources.getDrawable(R.drawable.dji_ic_rc, null)

    init {
        // Adds the root only in editor previews when it still has no parent, since adding a view
        // that already has a parent throws.
        if (isInEditMode && binding.root.parent == null) {
            addView(binding.root)
        }

        // Unlike the LTE widget, this one leaves the count text in whatever visibility the layout
        // gives it.
        binding.ivIcon.setImageDrawable(icon)
    }

    fun listenForState() {
        val key: DJIKey<WlmLinkQualityLevelInfo> =
            KeyTools.createKey(AirLinkKey.KeyWlmLinkQualityLevel)
        // The listener holder is this widget, which cancelListen later matches. Example: an update
        // whose OcuSync level is LEVEL_5 sets image level 5.
        KeyManager.getInstance().listen(key, this, CommonCallbacks.KeyListener { _, newValue ->
            when (newValue?.ocuSyncSignalQualityLevel) {
                WlmLinkQualityLevel.NO_SIGNAL -> binding.ivIndicator.setImageLevel(0)
                WlmLinkQualityLevel.LEVEL_1 -> binding.ivIndicator.setImageLevel(1)
                WlmLinkQualityLevel.LEVEL_2 -> binding.ivIndicator.setImageLevel(2)
                WlmLinkQualityLevel.LEVEL_3 -> binding.ivIndicator.setImageLevel(3)
                WlmLinkQualityLevel.LEVEL_4 -> binding.ivIndicator.setImageLevel(4)
                WlmLinkQualityLevel.LEVEL_5 -> binding.ivIndicator.setImageLevel(5)
                else -> {
                    binding.ivIndicator.setImageLevel(0)
                }
            }
        })
    }

    /**
     * Cancels all listeners held by this widget.
     */
    fun stopListen() {
        KeyManager.getInstance().cancelListen(this)
    }


    /**
     * Listening starts on every attach, so the indicator updates only while attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listenForState()
    }

    /**
     * Detaching cancels the listener that onAttachedToWindow registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListen()
    }
}
