package nl.quavinia.feature_flightplan.ui.flightplan

import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.models.FlightplanMode
import org.joda.time.DateTime

/**
 * Defaults describe an empty new flightplan with the bottom sheet collapsed and nothing loading.
 */
data class UIState(
    val mode: FlightplanMode = FlightplanMode.New,
    val list: List<BaseListItem> = listOf(),
    val name: String = "",
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,
    val address: String? = null,
    val nameError: Int? = null,
    val startBtnTitle: Int? = null,
    val isLoading: Boolean = false,
    val tags: List<String> = listOf(),
    val bottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED,
) {
    /**
     * Never equal to another state, so every emitted state is treated as changed.
     */
    override fun equals(other: Any?): Boolean = this === other

    /**
     * Field-based hash using the 31 multiplier. Because equals compares identity only, matching
     * hashes never make two distinct states equal.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (nameError?.hashCode() ?: 0)
        result = 31 * result + (startBtnTitle?.hashCode() ?: 0)
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + tags.hashCode()
        // The bottom sheet state is already an Int constant, so it is added directly.
        result = 31 * result + bottomSheetState
        return result
    }
}
