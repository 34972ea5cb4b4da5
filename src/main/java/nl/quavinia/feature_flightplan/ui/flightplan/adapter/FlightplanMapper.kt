/*
 * Turns one QuaviniaFlight into the flat, ordered row list a flight plan screen shows, and turns
 * team members, drones, equipment, batteries and checklists into picker rows. mapFlight creates
 * one mutable list and passes it through private section builders in a fixed order. Each builder
 * appends its rows or skips itself; the files builder instead returns a list, which mapFlight
 * appends. The FlightplanMode decides visibility: any mode other than View counts as editing and
 * adds "add" rows and otherwise empty sections. Texts and colours come from ResourceProvider,
 * owner kind from OwnerService, and the unit choice from UserService.units at call time.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.items.CheckableListItem
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.core.utils.convertMetersToFeet
import nl.quavinia.core.utils.formatFileSizeInMB
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaApprovalStatus
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskScore
import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DescListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DividerListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DocumentItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.IconListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.NotesListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SectionListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SwitchListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagChipGroupItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagInputItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.ValueListItem

/**
 * Holds no state beyond the two injected services, so one instance can map any number of flights.
 * Every public call builds and returns fresh lists.
 */
class FlightplanMapper(
	private val resourceProvider: ResourceProvider,
	private val ownerService: OwnerService
) {

	companion object {
		/**
		 * Separator placed between role names in a crew member's description, so a member who is
		 * both operator and observer reads as "<operator text>, <observer text>".
		 */
		private const val COMMA_SPACE = ", "

		/**
		 * Fixed id given to the notes section header. The other section headers are built with a
		 * title only.
		 */
		private const val NOTES_LIST_ITEM_ID = "NotesSectionItemId"

		/**
		 * Flight statuses for which the checklists section offers no add row, and for which the
		 * section is dropped entirely when the flight has no checklists. Draft, Ready, InProgress,
		 * Canceled and Rejected are not listed, so those statuses still allow adding in an editing
		 * mode.
		 */
		private val notAddableChecklistStatuses = listOf(
			QuaviniaFlightStatus.Failed,
			QuaviniaFlightStatus.Aborted,
			QuaviniaFlightStatus.Completed,
			QuaviniaFlightStatus.InReview
		)
	}

	/**
	 * Builds the full screen list for one flight. The call order fixes the section order: flight
	 * details, approvals, crew, equipment, checklists, documents, risks, incidents, tags, notes.
	 * Reordering these calls reorders the screen. A section that skips itself leaves no stray
	 * divider, because each builder adds its divider inside its own visibility check.
	 */
	fun mapFlight(flight: QuaviniaFlight, mode: FlightplanMode): List<BaseListItem> {
		val items = mutableListOf<BaseListItem>()
		// Any mode other than View counts as editing here, as it does in the section builders that
		// receive the mode itself.
		val isEditMode = mode != FlightplanMode.View
		mapFlightSection(flight, items, mode)
		mapApprovalsSection(flight, items)
		mapCrewSection(flight, items, mode)
		mapEquipmentSection(flight, items, mode)
		mapChecklistsSection(flight, items, mode)
		items.addAll(buildFilesSection(flight, isEditMode))
		mapRisk(flight, items, mode)
		mapIncident(flight, items, mode)
		mapTagsSection(flight, items, isEditMode)
		mapNotesSection(flight, items)
		return items
	}

	/**
	 * Rows for a searchable member picker. A member without an id uses its name as id, and one
	 * without a profile or avatar path gets an empty iconSrc. The id fallback recurs in each
	 * mapper below.
	 */
	fun mapMembersToListItem(members: List<QuaviniaTeamMember>): List<SearchIconListItem<QuaviniaTeamMember>> {
		return members.map { member ->
			SearchIconListItem(
				title = member.name,
				iconPlaceholderRes = R.drawable.core_ic_team_workspace_filled,
				item = member,
				id = member.id ?: member.name,
				iconBg = R.drawable.core_bg_avatar_oval,
				iconSrc = member.profile?.avatarPath ?: ""
			)
		}
	}


	/**
	 * Built like mapMembersToListItem, except that each row's checked state comes from
	 * flight.isMemberSelected for the given role. The same member list therefore yields different
	 * check marks per role.
	 */
	fun mapMembersToCheckableListItem(
		members: List<QuaviniaTeamMember>,
		flight: QuaviniaFlight,
		role: QuaviniaMemberRole
	): List<CheckableListItem<QuaviniaTeamMember>> {
		return members.map { member ->
			CheckableListItem(
				title = member.name,
				iconPlaceholderRes = R.drawable.core_ic_team_workspace_filled,
				id = member.id ?: member.name,
				item = member,
				isChecked = flight.isMemberSelected(member, role),
				iconBg = R.drawable.core_bg_avatar_oval,
				iconSrc = member.profile?.avatarPath ?: ""
			)
		}
	}

	/**
	 * Drone picker rows. Unlike the member rows, the avatar path is read straight from the drone
	 * rather than from a profile.
	 */
	fun mapDronesToListItem(drones: List<QuaviniaDrone>): List<SearchIconListItem<QuaviniaDrone>> {
		return drones.map { drone ->
			SearchIconListItem(
				title = drone.name,
				iconPlaceholderRes = R.drawable.core_ic_drone,
				item = drone,
				id = drone.id ?: drone.name,
				iconBg = R.drawable.core_bg_avatar_oval,
				iconSrc = drone.avatarPath ?: ""
			)
		}
	}

	/**
	 * Equipment rows, checked by flight.isEquipmentSelected and otherwise built like the drone
	 * rows.
	 */
	fun mapEquipToCheckableListItem(
		equipment: List<QuaviniaEquipment>,
		flight: QuaviniaFlight
	): List<CheckableListItem<QuaviniaEquipment>> {
		return equipment.map { eq ->
			CheckableListItem(
				title = eq.name,
				iconPlaceholderRes = R.drawable.core_ic_equipment,
				id = eq.id ?: eq.name,
				item = eq,
				isChecked = flight.isEquipmentSelected(eq),
				iconBg = R.drawable.core_bg_avatar_oval,
				iconSrc = eq.avatarPath ?: ""
			)
		}
	}

	/**
	 * Battery rows pass no iconSrc, so CheckableListItem's default for that parameter applies.
	 * Only the placeholder and the background are set here.
	 */
	fun mapBatteryToCheckableListItem(
		equipment: List<QuaviniaBattery>,
		flight: QuaviniaFlight
	): List<CheckableListItem<QuaviniaBattery>> {
		return equipment.map { bat ->
			CheckableListItem(
				title = bat.name,
				iconPlaceholderRes = R.drawable.core_ic_batteries,
				id = bat.id ?: bat.name,
				item = bat,
				isChecked = flight.isBatterySelected(bat),
				iconBg = R.drawable.core_bg_avatar_oval
			)
		}
	}

	/**
	 * Checklist rows set neither iconBg nor iconSrc, leaving both at CheckableListItem's defaults.
	 * The checked state comes from flight.isChecklistSelected.
	 */
	fun mapChecklistsToCheckableListItem(
		checklists: List<QuaviniaChecklist>,
		flight: QuaviniaFlight
	): List<CheckableListItem<QuaviniaChecklist>> {
		return checklists.map { it ->
			CheckableListItem(
				title = it.name,
				iconPlaceholderRes = R.drawable.core_ic_checklists,
				id = it.id ?: it.name,
				item = it,
				isChecked = flight.isChecklistSelected(it),
			)
		}
	}

	/**
	 * Opens with a header but no divider, since it is always the first section. Rows follow in
	 * this order: status, weather only when takeOffWeather is set, altitude, date, start, end,
	 * losType, and the confidential switch when the owning team enables it.
	 */
	private fun mapFlightSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {

		items.add(SectionListItem(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_flight)))

		// Status
		val (statusText, statusBg, statusColor) = when (flight.status) {
			// Each status maps to a label, a badge background and a text colour. Canceled, Failed,
			// Rejected and Aborted share the danger background and colour and differ only by
			// label.
			QuaviniaFlightStatus.Draft -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_draft,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_draft,
				R.color.core_textSection
			)

			QuaviniaFlightStatus.Ready -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_ready,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_ready,
				R.color.core_primary
			)

			QuaviniaFlightStatus.InReview -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_inReview,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_warning,
				R.color.core_warning
			)

			QuaviniaFlightStatus.Completed -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_completed,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_success,
				R.color.core_success
			)

			QuaviniaFlightStatus.Canceled -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_canceled,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)

			QuaviniaFlightStatus.Failed -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_failed,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)

			// InProgress is the only status whose text colour is core_light100, shown on the
			// progress background.
			QuaviniaFlightStatus.InProgress -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_inProgress,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_progress,
				R.color.core_light100
			)

			QuaviniaFlightStatus.Rejected -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_rejected,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)

			QuaviniaFlightStatus.Aborted -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_status_aborted,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)
		}

		// Computed from mode the same way mapFlight does. It sets editMode for the altitude, date,
		// start, end and losType rows.
		val isEditMode = mode != FlightplanMode.View

		items.add(
			StatusListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightStatus),
				status = resourceProvider.getString(statusText),
				statusBg = statusBg,
				statusTextColor = resourceProvider.getColor(statusColor),
				iconSrc = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_flight_type
			)
		)

		// The weather row has empty value text and carries the weather object itself as item. Its
		// editMode is fixed to true whatever the mode.
		flight.takeOffWeather?.let {
			items.add(
				ValueListItem(
					title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightWeather),
					value = "",
					iconPlaceholderRes = nl.quavinia.feature_map.R.drawable.map_ic_cloudy,
					type = FlightplanItemType.Weather,
					item = flight.takeOffWeather,
					editMode = true
				)
			)
		}

		// Only the unit string depends on the user's unit setting. The number shown is
		// flightHeight.convertMetersToFeet() truncated by toInt. Data carries the untruncated
		// converted value.
		val altRes =
			if (UserService.units.isImperial) R.string.core_unit_distance_feet else R.string.core_unit_distance_m
		// In metric the height is truncated as well. For example, 120.7 is shown as 120, passed as
		// the format argument of the metres string.
		items.add(
			ValueListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightAlt),
				value = resourceProvider.getString(
					altRes,
					if (UserService.units.isImperial) flight.flightHeight.convertMetersToFeet().toInt() else flight.flightHeight.toInt()
				),
				iconPlaceholderRes = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_altitude,
				type = FlightplanItemType.Altitude,
				item = flight.flightHeight.convertMetersToFeet(),
				editMode = isEditMode
			)
		)

		// Date
		items.add(
			ValueListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightDate),
				value = if (flight.startTime != null) {
					// With no startTime, the date and start rows show the unknown text and carry a
					// null item. The end row does the same with endTime.
					DateUtils.toDayMonthYearString(flight.startTime)
				} else {
					resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_value_unknown)
				},
				iconPlaceholderRes = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_calendar,
				type = FlightplanItemType.Date,
				item = flight.startTime?.toLocalDate(),
				editMode = isEditMode
			)
		)

		// Start Time
		items.add(
			ValueListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightStart),
				value = if (flight.startTime != null) {
					// The text shows date and time via toDateTimeString, but the item keeps only
					// the time of day. The calendar day lives only in the date row's item.
					DateUtils.toDateTimeString(flight.startTime)
				} else {
					resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_value_unknown)
				},
				iconPlaceholderRes = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_time_start,
				type = FlightplanItemType.StartTime,
				item = flight.startTime?.toLocalTime(),
				editMode = isEditMode
			)
		)

		// End Time
		items.add(
			ValueListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightEnd),
				value = if (flight.endTime != null) {
					// The end is formatted on its own rather than relative to startTime, so an end
					// on another day still shows its own date in the text. The item keeps only the
					// time of day.
					DateUtils.toDateTimeString(flight.endTime)
				} else {
					resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_value_unknown)
				},
				iconPlaceholderRes = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_time_end,
				type = FlightplanItemType.EndTime,
				item = flight.endTime?.toLocalTime(),
				editMode = isEditMode
			)
		)

		// Flight type
		items.add(
			ValueListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_flightType),
				value = flight.losType.toString(),
				iconPlaceholderRes = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_visibility,
				type = FlightplanItemType.LoS,
				item = flight.losType,
				editMode = isEditMode
			)
		)

		val workspace = flight.owner
		// The is check smart-casts owner to QuaviniaTeam for the settings read. For any owner that
		// is not a QuaviniaTeam, including null, no switch is added.
		if (workspace is QuaviniaTeam && workspace.settings.confidentialEnabled) {
			items.add(
				SwitchListItem(
					title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_confidential),
					isChecked = flight.isConfidential,
					icon = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_lock,
					type = FlightplanItemType.Confidential
				)
			)
		}
	}

	/**
	 * This section always gets a divider and a header, in every mode, even with no owner and no
	 * members.
	 */
	private fun mapCrewSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {
		items.add(DividerListItem())

		items.add(
			SectionListItem(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_crew))
		)

		val workspace = flight.owner
		// For the owner row, a workspace for which isUser is true shows a fixed personal label
		// instead of its name. The trailing positional false fills the DescListItem parameter
		// declared after iconSrc; it is allowed after named arguments only because it sits in its
		// declared position.
		workspace?.let {
			items.add(
				DescListItem(
					title = if (ownerService.isUser(it)) {
						resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_crew_personal_workspace)
					} else {
						it.name
					},
					desc = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_workspace),
					iconPlaceholderRes = R.drawable.core_ic_profile,
					type = FlightplanItemType.None,
					item = null,
					id = it.id ?: it.name,
					iconBg = R.drawable.core_bg_avatar_oval,
					iconSrc = it.imageId ?: "",
					false
				)
			)
		}

		// Member rows are built only when isTeam holds. Every team member is inspected, but only
		// those holding at least one role on this flight get a row.
		if (ownerService.isTeam(workspace)) {
			val pilots = mutableListOf<DescListItem>()
			val operators = mutableListOf<DescListItem>()
			// This relies on isTeam(workspace) meaning the owner is an QuaviniaTeam; the cast throws
			// if it is not.
			val workspaceTeam = flight.owner as QuaviniaTeam
			var pilotTemp: DescListItem? = null

			workspaceTeam.members.forEach { member ->
				val roles = buildString {
					flight.pilot?.id.let { if (it == member.id) append(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_rolePilot)) }

					if (flight.payloadOperators.any { it.id == member.id }) {
						if (isNotEmpty()) append(COMMA_SPACE)
						append(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_roleOperator))
					}

					if (flight.observers.any { it.id == member.id }) {
						if (isNotEmpty()) append(COMMA_SPACE)
						append(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_roleObserver))
					}
				}

				val newItem = DescListItem(
					title = member.name,
					desc = roles,
					iconPlaceholderRes = R.drawable.core_ic_profile,
					type = FlightplanItemType.Member,
					item = member,
					id = member.id ?: member.name,
					iconBg = R.drawable.core_bg_avatar_oval,
					iconSrc = member.profile?.avatarPath ?: ""
				)

				// Placement follows the first matching role in that priority, so a pilot who also
				// observes is placed only as pilot. An empty roles string matches no branch, so
				// that member gets no row. If several members hold the pilot role, each overwrites
				// pilotTemp and only the last one is kept.
				when {
					roles.contains(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_rolePilot)) -> pilotTemp = newItem
					roles.contains(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_roleOperator)) -> operators.add(
						newItem
					)

					// Observers are collected into the list named pilots, which is emitted after
					// the operators.
					roles.contains(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_roleObserver)) -> pilots.add(
						newItem
					)
				}
			}

			// Add pilot first to the list
			pilotTemp?.let { items.add(it) }
			// The final crew order is the pilot, then operators, then observers, each group in
			// team member order.
			items.addAll(operators)
			items.addAll(pilots)
		}

		// The add-member row needs an editing mode and an owner for which isUser is false.
		if (mode != FlightplanMode.View && !ownerService.isUser(workspace)) {
			items.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_addMember
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.Member,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}
	}

	/**
	 * Only the first approval flagged internal is shown, and other approvals never appear here.
	 * With no internal approval, the early return skips the whole section, divider included.
	 */
	private fun mapApprovalsSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>) {

		val approval = flight.approvals.firstOrNull { it.internal } ?: return
		items.add(DividerListItem())
		items.add(
			SectionListItem(
				resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_approvals)
			)
		)

		// NotRequired reuses the draft look, Submitted the warning look, and Rejected and
		// Overruled the danger look.
		val (statusText, statusBg, statusColor) = when (approval.status) {
			QuaviniaApprovalStatus.Approved -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_approval_status_approved,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_success,
				R.color.core_success
			)

			QuaviniaApprovalStatus.NotRequired -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_approval_status_notRequired,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_draft,
				R.color.core_textSection
			)

			QuaviniaApprovalStatus.Rejected -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_approval_status_rejected,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)

			QuaviniaApprovalStatus.Overruled -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_approval_status_overruled,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
				R.color.core_danger
			)

			QuaviniaApprovalStatus.Submitted -> Triple(
				nl.quavinia.feature_flightplan.R.string.flightplan_approval_status_submitted,
				nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_warning,
				R.color.core_warning
			)
		}

		// Unlike the flight status row, this row sets type Approval and carries the approval as
		// its item.
		items.add(
			StatusListItem(
				title = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_approval_internal),
				status = resourceProvider.getString(statusText),
				statusBg = statusBg,
				statusTextColor = resourceProvider.getColor(statusColor),
				iconSrc = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_flight_type,
				type = FlightplanItemType.Approval,
				item = approval
			)
		)
	}

	/**
	 * In View mode the section disappears only when drone, equipment and batteries are all absent.
	 * Any editing mode always shows it, even when empty, ending with the add row. Row order is
	 * drone, batteries, equipment, add row.
	 */
	private fun mapEquipmentSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {
		if (mode == FlightplanMode.View &&
			flight.drone == null && flight.equipment.isEmpty() && flight.batteries.isEmpty()
		) return

		items.add(DividerListItem())

		items.add(
			SectionListItem(resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_equipment))
		)

		flight.drone?.let {
			items.add(
				IconListItem(
					title = it.name,
					iconPlaceholderRes = R.drawable.core_ic_drone,
					id = it.id ?: it.name,
					type = FlightplanItemType.Drone,
					item = it,
					iconBg = R.drawable.core_bg_avatar_oval,
					iconSrc = it.avatarPath ?: ""
				)
			)
		}

		flight.batteries.forEach {
			// A battery with both start and end charge becomes a description row showing usage.
			// For example, start 95 and end 40 give usage 55, and all three are passed as
			// arguments to flightplan_batteryCharges. A battery missing either value gets a plain
			// icon row instead.
			if (it.charge?.start != null &&
				it.charge?.end != null
			) {
				val start = it.charge?.start!!
				val end = it.charge?.end!!
				val usage = (start - end)

				val description = resourceProvider.getString(
					nl.quavinia.feature_flightplan.R.string.flightplan_batteryCharges,
					start,
					end,
					usage
				)

				// This description row passes no id, unlike the icon row below, which uses the id
				// or the name. Its editMode is fixed to false.
				items.add(
					DescListItem(
						title = it.name,
						desc = description,
						iconPlaceholderRes = R.drawable.core_ic_batteries,
						type = FlightplanItemType.Battery,
						item = it,
						iconBg = R.drawable.core_bg_avatar_oval,
						editMode = false
					)
				)
			} else {

				items.add(
					IconListItem(
						title = it.name,
						iconPlaceholderRes = R.drawable.core_ic_batteries,
						id = it.id ?: it.name,
						type = FlightplanItemType.Battery,
						item = it,
						iconBg = R.drawable.core_bg_avatar_oval
					)
				)
			}
		}

		flight.equipment.forEach {
			items.add(
				IconListItem(
					title = it.name,
					iconPlaceholderRes = R.drawable.core_ic_equipment,
					id = it.id ?: it.name,
					type = FlightplanItemType.Equipment,
					item = it,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}

		// The add row's type is AddPayload rather than Equipment, and its item is null.
		if (mode != FlightplanMode.View) {
			items.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_addEquipment
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.AddPayload,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}
	}

	/**
	 * A flight without checklists loses this section in View mode or when its status is in
	 * notAddableChecklistStatuses; otherwise the section shows. Existing checklists therefore stay
	 * visible on, for example, a completed flight, even though no add row is offered there.
	 */
	private fun mapChecklistsSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {
		if ((mode == FlightplanMode.View || notAddableChecklistStatuses.contains(flight.status)) &&
			flight.checklists.isEmpty()
		) return

		items.add(DividerListItem())

		items.add(
			SectionListItem(
				resourceProvider.getString(
					nl.quavinia.feature_flightplan.R.string.flightplan_section_checklists
				)
			)
		)

		flight.checklists.forEach { checklist ->
			val (stateText, stateBg, stateColor) = if (checklist.completed) {
				Triple(
					nl.quavinia.feature_flightplan.R.string.flightplan_checklist_state_completed,
					nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_success,
					R.color.core_success
				)
			} else {
				Triple(
					nl.quavinia.feature_flightplan.R.string.flightplan_checklist_state_not_completed,
					nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_draft,
					R.color.core_textSection
				)
			}

			items.add(
				StatusListItem(
					title = checklist.name,
					status = resourceProvider.getString(stateText),
					statusBg = stateBg,
					statusTextColor = resourceProvider.getColor(stateColor),
					iconSrc = R.drawable.core_ic_checklists,
					type = FlightplanItemType.Checklist,
					item = checklist,
					id = checklist.id ?: checklist.name
				)
			)
		}


		// This row is hidden when the mode is View or the status is in
		// notAddableChecklistStatuses. Otherwise it is shown.
		if (mode != FlightplanMode.View && !notAddableChecklistStatuses.contains(flight.status)) {
			items.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_addChecklist
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.AddChecklist,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}
	}

	/**
	 * Builds into its own list, which mapFlight appends. The divider and header appear when the
	 * flight has documents or the mode is editing.
	 */
	private fun buildFilesSection(
		flight: QuaviniaFlight,
		isEditMode: Boolean
	): MutableList<BaseListItem> {
		val filesSection = mutableListOf<BaseListItem>()

		if (flight.documents.isNotEmpty() || isEditMode) {
			filesSection.add(DividerListItem())
			filesSection.add(
				SectionListItem(
					resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_section_documents
					)
				)
			)
		}

		// Documents whose id is null are left out. In View mode, a flight whose documents all lack
		// ids therefore shows the header with no document rows. Sizes are formatted through
		// formatFileSizeInMB.
		filesSection.addAll(
			flight.documents.filter { it.id != null }.map { doc ->
				DocumentItem(
					id = doc.id ?: "",
					name = doc.name,
					size = doc.size.formatFileSizeInMB(),
					url = doc.url
				)
			}
		)

		if (isEditMode) {
			filesSection.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_addDocument
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.AddDocument,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}

		return filesSection
	}

	/**
	 * Editing takes precedence over content. In an editing mode the input item is shown even with
	 * no tags; otherwise the chip group is shown only when tags exist.
	 */
	private fun mapTagsSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>, isEditMode: Boolean) {
		when {
			isEditMode -> {
				items.add(DividerListItem())
				items.add(
					SectionListItem(
						resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_tags)
					)
				)
				items.add(
					TagInputItem(
						chips = flight.tags
					)
				)
			}

			flight.tags.isNotEmpty() -> {
				items.add(DividerListItem())
				items.add(
					SectionListItem(
						resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_tags)
					)
				)
				items.add(
					TagChipGroupItem(
						chips = flight.tags
					)
				)
			}
		}
	}

	/**
	 * Added for every flight in every mode, even with empty notes, and always the last section.
	 * The notes row reuses the section title string as its hint.
	 */
	private fun mapNotesSection(flight: QuaviniaFlight, items: MutableList<BaseListItem>) {
		items.add(DividerListItem())

		items.add(
			SectionListItem(
				resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_notes),
				NOTES_LIST_ITEM_ID
			)
		)

		items.add(
			NotesListItem(
				value = flight.notes,
				hint = resourceProvider.getString(nl.quavinia.feature_flightplan.R.string.flightplan_section_notes)
			)
		)
	}

	/**
	 * Hidden only in View mode when the flight has no incidents. Editing modes show the section
	 * with an add row even when empty.
	 */
	private fun mapIncident(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {
		if (mode == FlightplanMode.View && flight.incidents.isEmpty()) return

		items.add(DividerListItem())

		items.add(
			SectionListItem(
				resourceProvider.getString(
					nl.quavinia.feature_flightplan.R.string.flightplan_section_incidents
				)
			)
		)

		flight.incidents.forEach { incident ->

			val statusText = resourceProvider.getString(incident.status.stringRes)

			// Completed incidents get the success look and those UnderReview get the warning look.
			// The label comes from the status's own stringRes.
			val colors = when (incident.status) {
				QuaviniaIncidentStatus.Completed ->
					Pair(
						nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_success,
						R.color.core_success
					)

				QuaviniaIncidentStatus.UnderReview ->
					Pair(
						nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_warning,
						R.color.core_warning
					)
			}

			// Existing incident rows and the add row below share type AddIncident; only the item,
			// an incident or null, tells them apart.
			items.add(
				StatusListItem(
					title = incident.title,
					status = statusText,
					statusBg = colors.first,
					statusTextColor = resourceProvider.getColor(colors.second),
					iconSrc = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_warning,
					type = FlightplanItemType.AddIncident,
					item = incident
				)
			)
		}

		if (mode != FlightplanMode.View) {
			items.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_add_incident
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.AddIncident,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}
	}

	/**
	 * Hidden only in View mode when riskAnalysisList is empty. Editing modes show the section with
	 * an add row even when it has no entries.
	 */
	private fun mapRisk(flight: QuaviniaFlight, items: MutableList<BaseListItem>, mode: FlightplanMode) {
		if (mode == FlightplanMode.View && flight.riskAnalysisList.isEmpty()) return

		items.add(DividerListItem())

		items.add(
			SectionListItem(
				resourceProvider.getString(
					nl.quavinia.feature_flightplan.R.string.flightplan_section_risk
				)
			)
		)

		flight.riskAnalysisList.forEach { risk ->
			val riskScore = if (risk.initRiskScore == QuaviniaRiskScore.Acceptable) {
				risk.initRiskScore
			} else {
				risk.finalRiskScore
			}
			val riskScoreText = resourceProvider.getString(riskScore.stringRes)

			// This is an exhaustive `when` expression, so a new QuaviniaRiskScore value needs a
			// branch here to compile. The same holds for the flight, approval and incident status
			// mappings.
			val colors = when (riskScore) {
				QuaviniaRiskScore.Acceptable ->
					Pair(
						nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_success,
						R.color.core_success
					)

				QuaviniaRiskScore.Moderate ->
					Pair(
						nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_warning,
						R.color.core_warning
					)

				QuaviniaRiskScore.Unacceptable ->
					Pair(
						nl.quavinia.feature_flightplan.R.drawable.flightplan_bg_status_danger,
						R.color.core_danger
					)
			}

			items.add(
				StatusListItem(
					title = risk.title,
					status = riskScoreText,
					statusBg = colors.first,
					statusTextColor = resourceProvider.getColor(colors.second),
					iconSrc = nl.quavinia.feature_flightplan.R.drawable.flightplan_ic_warning,
					type = FlightplanItemType.AddRisk,
					item = risk
				)
			)
		}
		// As with incidents, the add row shares type AddRisk with the risk rows and is told apart
		// by its null item.
		if (mode != FlightplanMode.View) {
			items.add(
				IconListItem(
					title = resourceProvider.getString(
						nl.quavinia.feature_flightplan.R.string.flightplan_itemTitle_addRisk
					),
					iconPlaceholderRes = R.drawable.core_ic_plus,
					type = FlightplanItemType.AddRisk,
					item = null,
					iconBg = R.drawable.core_bg_avatar_oval
				)
			)
		}
	}
}
