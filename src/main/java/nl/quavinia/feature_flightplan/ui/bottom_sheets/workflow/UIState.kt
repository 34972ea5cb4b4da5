/*
 * Snapshot the workflow sheet renders: secure switch, row visibility and the selection callback to
 * invoke.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow

import nl.quavinia.data.utils.Workflow

data class UIState(
    val isSecureEnabled: Boolean = false,
    val isPilot2Visible: Boolean = false,
    val isSecureGone: Boolean = true,
    val onWorkflowSelected: ((workflow: Workflow) -> Unit)? = null,
)
