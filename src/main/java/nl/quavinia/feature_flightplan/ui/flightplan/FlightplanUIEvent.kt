/*
 * Declares a closed set of values describing things the flight plan screen should do, such as
 * navigation, opening pick lists, refreshing dialogs, starting checklists and showing messages.
 * Because the root and its three groups are sealed, a `when` over them can be exhaustive without
 * an else branch. Nested group interfaces let a handler match a whole group at once. Cases that
 * carry nothing are singleton objects, while cases with data are data classes that compare by
 * field values.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.core.adapterdelegates.items.CheckableListItem
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.feature_flightplan.ui.flightplan.model.MenuAction
import nl.quavinia.feature_flightplan.ui.flightplan.model.PayloadType
import org.joda.time.DateTime

sealed interface FlightplanUIEvent {
    /**
     * A `when` branch on Navigation matches only the five members declared as Navigation, so the
     * two nested types below need their own branches.
     */
    sealed interface Navigation : FlightplanUIEvent {
        object Pilot2 : Navigation
        object Dji : Navigation
        object Timer : Navigation
        object Pop : Navigation
        /**
         * All three fields are nullable, so a handler must cope with a missing document and
         * missing ids. Two Document values with equal fields compare equal.
         */
        data class Document(val document: QuaviniaDocument?, val ownerId: String?, val parentId: String?) : Navigation

        // Nested here but not part of the Navigation hierarchy
        data class ShowDateTimePicker(val dateTime: DateTime?) : FlightplanUIEvent
        object MissionsCalendar : FlightplanUIEvent
    }

    sealed interface Flightplan : FlightplanUIEvent {
        /**
         * Drones, payloads, line-of-sight types and roles are offered as SearchIconListItem lists,
         * while batteries, equipment and checklists use CheckableListItem, matching each Open case
         * with its Refresh twin.
         */
        data class OpenDrones(val list: List<SearchIconListItem<QuaviniaDrone>>) : Flightplan
        data class OpenBatteries(val list: List<CheckableListItem<QuaviniaBattery>>) : Flightplan
        data class RefreshBatteriesDialog(val list: List<CheckableListItem<QuaviniaBattery>>) : Flightplan
        data class OpenEquipment(val list: List<CheckableListItem<QuaviniaEquipment>>) : Flightplan
        data class RefreshEquipmentDialog(val list: List<CheckableListItem<QuaviniaEquipment>>) : Flightplan
        data class OpenPayloads(val list: List<SearchIconListItem<PayloadType>>) : Flightplan
        data class OpenLoS(val list: List<SearchIconListItem<QuaviniaLosType>>) : Flightplan
        data class SetSearchLoadingState(val isLoading: Boolean) : Flightplan
        data class OpenRoles(val list: List<SearchIconListItem<QuaviniaMemberRole>>) : Flightplan
        /**
         * Members open as GenericListItem but refresh as CheckableListItem, so the two cases
         * cannot share one list-handling path. The role travels with the list so the result can be
         * tied to it.
         */
        data class OpenMembers(val list: List<GenericListItem<QuaviniaTeamMember>>, val role: QuaviniaMemberRole) : Flightplan
        data class RefreshMembersDialog(val list: List<CheckableListItem<QuaviniaTeamMember>>) : Flightplan
        data class OpenApproval(val approval: QuaviniaApproval) : Flightplan
        /**
         * Only mode is required, and the flight id, location and incident may each be null.
         */
        data class OpenIncident(val flightId: String?, val location: QuaviniaLocation?, val incident: QuaviniaIncident?, val mode: FlightplanMode) : Flightplan
        data class OpenRisk(val risk: QuaviniaRiskAnalysis, val mode: FlightplanMode) : Flightplan
        data class OnAltitudeClick(val alt: Double) : Flightplan

        // Nested here but not part of the Flightplan hierarchy
        data class OnDateClicked(val dateTime: DateTime?) : FlightplanUIEvent
        /**
         * The start and end time cases, like the date case above, implement the root interface
         * directly and take a nullable DateTime.
         */
        data class OnStartTimeClicked(val startTime: DateTime?) : FlightplanUIEvent
        data class OnEndTimeClicked(val endTime: DateTime?) : FlightplanUIEvent
    }

    sealed interface Checklists : FlightplanUIEvent {
        data class OpenChecklists(val list: List<CheckableListItem<QuaviniaChecklist>>) : Checklists
        data class RefreshChecklistsDialog(val list: List<CheckableListItem<QuaviniaChecklist>>) : Checklists
        /**
         * Because readMode has a default but sits before the required flightStatus, a caller that
         * leaves it out must pass flightStatus by name.
         */
        data class StartChecklist(val checklist: QuaviniaChecklist, val readMode: Boolean = false, val flightStatus: QuaviniaFlightStatus) : Checklists
    }

    data class OpenMenu(val list: List<SearchIconListItem<MenuAction>>) : FlightplanUIEvent
    data class Message(val resId: Int) : FlightplanUIEvent
    /**
     * The remaining cases carry no data, so every use of one refers to the same object and any two
     * are equal.
     */
    object ShowSubscriptionsDialog : FlightplanUIEvent
    object OpenManualSetupDialog : FlightplanUIEvent
    object OpenSetupDialog : FlightplanUIEvent
    object OpenOverruleApproval : FlightplanUIEvent
    object OpenSelectWorkflow : FlightplanUIEvent
    object FlightArchived : FlightplanUIEvent
    object OpenArchiveDialog : FlightplanUIEvent
}
