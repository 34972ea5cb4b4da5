/*
 * Shows a vertical strip of six settings tabs and keeps exactly one of them highlighted. The init
 * block inflates the layout into this view, and only then binds the children and attaches click
 * handlers. A click first reports the tab to the listener set through setOnTabClickListener, then
 * calls selectTab. selectTab paints the chosen tab with the tab drawable and clears every other
 * tab to transparent. Callers can also call selectTab directly to set the highlight.
 */
package nl.quavinia.dji.widgets.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.dji.ui.settings.model.DjiSettingsTab
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.DjiSettingsTabLayoutBinding

class SettingsTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Binds to children already added to this view instead of inflating them itself, so it can
     * only be read after the inflate call in the init block.
     */
    private val binding by viewBinding<DjiSettingsTabLayoutBinding>(CreateMethod.BIND)

    /**
     * Stays null until setOnTabClickListener is called; clicks still move the highlight when it is
     * null.
     */
    private var clickListener: ((DjiSettingsTab) -> Unit)? = null

    init {
        // Must run before init(), which reads the binding to attach click handlers.
        inflate(context, R.layout.dji_settings_tab_layout, this)
        orientation = VERTICAL
        init()
    }

    /**
     * Changes only the highlight and never calls the click listener.
     * DjiSettingsTab.ObstacleAvoidance highlights followTerrainTab.
     */
    fun selectTab(djiSettingsTab: DjiSettingsTab) {
        val selectedTab = when (djiSettingsTab) {
            DjiSettingsTab.Drone -> binding.droneTab
            DjiSettingsTab.Controller -> binding.controllerTab
            DjiSettingsTab.ObstacleAvoidance -> binding.followTerrainTab
            DjiSettingsTab.Gimbal -> binding.gimbalTab
            DjiSettingsTab.GeneralSettings -> binding.settingsTab
            DjiSettingsTab.Streaming -> binding.streamingTab
        }
        val tabs = listOf(
            binding.droneTab,
            binding.followTerrainTab,
            binding.controllerTab,
            binding.gimbalTab,
            binding.streamingTab,
            binding.settingsTab
        )
        // Every call resets the other five tabs to transparent, so only one tab shows the drawable
        // no matter what was selected before.
        tabs.filter { it != selectedTab }.forEach {
            it.setBackgroundColor(resources.getColor(nl.quavinia.core.R.color.core_transparent, null))
        }
        selectedTab.setBackgroundResource(R.drawable.dji_bg_settings_tab)
    }

    private fun init() {
        with(binding) {
            // Each handler reports the tab before highlighting it, so the listener runs while the
            // previous tab is still highlighted.
            droneTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.Drone)
                selectTab(DjiSettingsTab.Drone)
            }
            followTerrainTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.ObstacleAvoidance)
                selectTab(DjiSettingsTab.ObstacleAvoidance)
            }
            controllerTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.Controller)
                selectTab(DjiSettingsTab.Controller)
            }
            gimbalTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.Gimbal)
                selectTab(DjiSettingsTab.Gimbal)
            }
            streamingTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.Streaming)
                selectTab(DjiSettingsTab.Streaming)
            }
            settingsTab.setOnClickListener {
                clickListener?.invoke(DjiSettingsTab.GeneralSettings)
                selectTab(DjiSettingsTab.GeneralSettings)
            }
        }
    }

    /**
     * Replaces any earlier listener; only the most recent one is kept.
     */
    fun setOnTabClickListener(onTabClickListener: (DjiSettingsTab) -> Unit) {
        clickListener = onTabClickListener
    }
}
