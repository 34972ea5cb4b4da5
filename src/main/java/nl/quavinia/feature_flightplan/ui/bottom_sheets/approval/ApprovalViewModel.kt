/*
 * Turns a QuaviniaApproval into the rows and the title that the approval sheet displays, and
 * exposes them as a StateFlow next to a SharedFlow of one-shot navigation events. setApproval is
 * the only writer of uiState: it builds the rows with mapApproval, picks an internal or external
 * title from approval.internal, and replaces both fields at once. navigationPop emits Pop, which
 * the sheet answers by dismissing. The Context resolves strings and colors during mapping, so the
 * state already holds display-ready text.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.data.models.logbook.QuaviniaApprovalStatus
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalReasonListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalSpacerListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalStatusListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalValueListItem

class ApprovalViewModel(
    private val context: Context,
) : ViewModel() {

    // MutableStateFlow/MutableSharedFlow
    private val _uiState = MutableStateFlow(UIState())
    /**
     * This flow has no replay and no buffer. emit waits for the current collectors, and an event
     * sent while nothing collects is dropped, not delivered later.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()

    // Public StateFlow/SharedFlow
    val uiState = _uiState.asStateFlow()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * Can be called again. Each call overwrites the previous list and title instead of merging
     * with them.
     */
    fun setApproval(approval: QuaviniaApproval) {
        // Map approval
        val items = mapApproval(approval)
        // Map title
        val title = if (approval.internal) {
            context.getString(R.string.flightplan_approval_internal)
        } else {
            context.getString(R.string.flightplan_approval_external)
        }
        // Update UI state
        _uiState.update {
            // update applies this copy atomically, so list and title change in a single emission
            // and a collector never sees one without the other.
            it.copy(
                list = items,
                title = title,
            )
        }
    }

    fun navigationPop() {
        // emit is a suspend call, so it runs in viewModelScope, which cancels it if the view model
        // is cleared first.
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Pop)
        }
    }

    /**
     * Builds the rows in a fixed display order: reviewer name, reviewer email, updated date,
     * status, spacer, reason. For example, an approval with no internalReviewer and a null message
     * gives name and email rows showing core_na and a reason row with empty text.
     */
    private fun mapApproval(approval: QuaviniaApproval): List<BaseListItem> {
        // List
        val list = mutableListOf<BaseListItem>()
        // Name
        list.add(
            ApprovalValueListItem(
                title = context.getString(R.string.flightplan_approval_by),
                value = approval.internalReviewer?.name
                    ?: context.getString(nl.quavinia.core.R.string.core_na)
            )
        )
        // Email
        list.add(
            ApprovalValueListItem(
                title = context.getString(R.string.flightplan_approval_email),
                value = approval.internalReviewer?.profile?.email
                    ?: context.getString(nl.quavinia.core.R.string.core_na)
            )
        )
        // Date
        list.add(
            ApprovalValueListItem(
                title = context.getString(R.string.flightplan_approval_date),
                value = DateUtils.toDateTimeLongString(approval.updatedAt, context)
            )
        )
        // Data based on status
        val titleRes: Int
        // Assigned exactly once in each branch below, so a new QuaviniaApprovalStatus value will not
        // compile until it gets its own title, background and color.
        val bgRes: Int
        val colorRes: Int
        // Each status maps to a label, a badge drawable and a text color. The drawable stays a
        // resource id, while the color id is turned into a color int below through
        // ContextCompat.getColor.
        when (approval.status) {
            QuaviniaApprovalStatus.Approved -> {
                titleRes = R.string.flightplan_approval_status_approved
                bgRes = R.drawable.flightplan_bg_status_success
                colorRes = nl.quavinia.core.R.color.core_success
            }

            QuaviniaApprovalStatus.NotRequired -> {
                titleRes = R.string.flightplan_approval_status_notRequired
                bgRes = R.drawable.flightplan_bg_status_draft
                colorRes = nl.quavinia.core.R.color.core_draft
            }

            QuaviniaApprovalStatus.Rejected -> {
                titleRes = R.string.flightplan_approval_status_rejected
                bgRes = R.drawable.flightplan_bg_status_danger
                colorRes = nl.quavinia.core.R.color.core_danger
            }

            // Overruled reuses the Rejected drawable and color, so on screen the two differ only
            // in their label text.
            QuaviniaApprovalStatus.Overruled -> {
                titleRes = R.string.flightplan_approval_status_overruled
                bgRes = R.drawable.flightplan_bg_status_danger
                colorRes = nl.quavinia.core.R.color.core_danger
            }

            QuaviniaApprovalStatus.Submitted -> {
                titleRes = R.string.flightplan_approval_status_submitted
                bgRes = R.drawable.flightplan_bg_status_warning
                colorRes = nl.quavinia.core.R.color.core_warning
            }
        }
        // Status
        list.add(
            ApprovalStatusListItem(
                title = context.getString(R.string.flightplan_approval_status),
                status = context.getString(titleRes),
                statusBg = bgRes,
                statusTextColor = ContextCompat.getColor(context, colorRes),
            )
        )
        // Spacer
        list.add(ApprovalSpacerListItem())
        // Reason
        list.add(ApprovalReasonListItem(approval.message ?: ""))
        // Return
        return list
    }
}
