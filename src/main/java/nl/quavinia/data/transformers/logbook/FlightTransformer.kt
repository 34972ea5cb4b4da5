/*
 * Converts flights in both directions between the app's QuaviniaFlight model and the SDK's
 * QueryFlightResponse (read) and SetFlightPayload (write) types. toModel fills a fresh
 * QuaviniaFlight from a response, handing drones, equipment, batteries, incidents, checklists and
 * documents to the injected mappers and doing crew, risk analyses, points of interest, waypoint
 * missions, approvals and take-off weather inline. toDto goes the other way and sends most related
 * objects as id lists rather than nested objects. Waypoint actions, lenses and rotate-path modes
 * have paired private helpers, one per direction. No state is kept between calls; each call builds
 * and returns a new object.
 */
package nl.quavinia.data.transformers.logbook

import com.google.gson.internal.LinkedTreeMap
import nl.quavinia.data.extensions.mapToQuavinia
import nl.quavinia.data.models.airspace.weather.QuaviniaPrecipitation
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherForecast
import nl.quavinia.data.models.airspace.weather.QuaviniaWind
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.QuaviniaBatteryCharge
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.data.models.logbook.QuaviniaApprovalStatus
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.logbook.QuaviniaHeightMode
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.logbook.QuaviniaPoi
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskProbability
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskScore
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskSeverity
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypointAction
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypointType
import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.battery.BatterySummaryTransformer
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.transformers.library.drone.DroneSummaryTransformer
import nl.quavinia.data.transformers.library.equipment.EquipmentSummaryTransformer
import nl.quavinia.data.transformers.missions.IncidentSummaryMapper
import nl.quavinia.data.utils.TeamMemberMappingUtils
import nl.quavinia.sdk.model.AircraftPathModes
import nl.quavinia.sdk.model.BatteryCharge
import nl.quavinia.sdk.model.FlightOwnerType
import nl.quavinia.sdk.model.FlightRiskAnalysis
import nl.quavinia.sdk.model.FlightStatus
import nl.quavinia.sdk.model.FlightType
import nl.quavinia.sdk.model.FlightWaypointMission
import nl.quavinia.sdk.model.GimbalRotateActionParameters
import nl.quavinia.sdk.model.HoldActionParameters
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.LatLngAlt
import nl.quavinia.sdk.model.LoSType
import nl.quavinia.sdk.model.PayloadLenses
import nl.quavinia.sdk.model.PointOfInterest
import nl.quavinia.sdk.model.QueryFlightApprovalResponse
import nl.quavinia.sdk.model.QueryFlightResponse
import nl.quavinia.sdk.model.QueryOrganizationMemberResponse
import nl.quavinia.sdk.model.RotateYawActionParameters
import nl.quavinia.sdk.model.SetFlightPayload
import nl.quavinia.sdk.model.StartRecordActionParameters
import nl.quavinia.sdk.model.TakeOffWeather
import nl.quavinia.sdk.model.TakePhotoActionParameters
import nl.quavinia.sdk.model.Waypoint
import nl.quavinia.sdk.model.WaypointAction
import nl.quavinia.sdk.model.WaypointActionParameters
import nl.quavinia.sdk.model.WaypointActionTypes
import nl.quavinia.sdk.model.WaypointTypes
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Transformer that is stateless apart from its injected mappers, so one instance can serve any
 * number of conversions; it implements only toDto and toModel of the Transformer contract.
 */
class FlightTransformer(
    private val checklistMapper: ExecutedChecklistMapper,
    private val equipmentSummaryTransformer: EquipmentSummaryTransformer,
    private val droneSummaryTransformer: DroneSummaryTransformer,
    private val batterySummaryTransformer: BatterySummaryTransformer,
    private val incidentSummaryMapper: IncidentSummaryMapper,
    private val documentMapper: DocumentMapper
) :
    Transformer<QueryFlightResponse, QuaviniaFlight, SetFlightPayload> {

    /**
     * Builds the save payload, sending related entities by id: team crew, drone, equipment and
     * batteries become id lists, and waypoints, risk analyses and points of interest become SDK
     * objects.
     */
    override fun toDto(model: QuaviniaFlight): SetFlightPayload {
        return SetFlightPayload().also {
            it.id = model.id
            it.name = model.name
            // The owner's id is sent as the parent; a null owner sends a null parent.
            it.parent = model.owner?.id
            it.address = model.address
            // Tags are set only when there are tags to save; otherwise the payload field is left
            // as SetFlightPayload initialises it.
            if (model.tagsToSave.isNotEmpty())
                it.tags = model.tagsToSave
            it.flightHeight = model.flightHeight
            it.flightType = model.flightType.convertToDto()
            it.losType = model.losType.convertToDto()
            it.takeOffTime = model.startTime?.millis
            it.endTime = model.endTime?.millis

            // An end time before take-off is clamped to take-off, so take-off 1000 and end 900 are
            // sent as take-off 1000 and end 1000; if either is null, both are sent unchanged.
            if (it.endTime != null && it.takeOffTime != null && it.endTime!! < it.takeOffTime!!)
                it.endTime = it.takeOffTime!!

            // Only a team-owned flight sends the separate pilot, observers and payload operators,
            // and members with a null id are dropped; for any other owner the owner itself is sent
            // as pilot and no crew lists are set.
            if (model.owner is QuaviniaTeam) {
                it.pilot = model.pilot?.id
                it.observers = model.observers.filter { it.id != null }.map { it.id!! }
                it.payloadOperators = model.payloadOperators.filter { it.id != null }.map { it.id!! }
            } else
                it.pilot = model.owner?.id

            it.drone = model.drone?.id
            // Items with a null id are dropped because the payload carries ids only; an
            // empty-string id still passes this filter.
            it.equipment = model.equipment.filter { it.id != null }.map { it.id!! }
            it.batteries = model.batteries.filter { it.id != null }.map { it.id!! }
            it.location = LatLng(model.location.lat, model.location.lon)
            it.geofence = model.geofences
            it.note = model.notes
            it.status = model.status.convertToDto()
            // When the initial risk score is Acceptable, the measure and both after-measure values
            // are sent as null, so a stored measure for an acceptable risk is not saved; severity
            // and probability are always sent as their numeric values.
            it.riskAnalysis = model.riskAnalysisList.map { riskAnalysis ->
                val desc = riskAnalysis.desc
                val title = riskAnalysis.title
                val measure = if (riskAnalysis.initRiskScore == QuaviniaRiskScore.Acceptable) null else riskAnalysis.measure
                val severity = riskAnalysis.severity.value
                val severityAfterMeasure =
                    if (riskAnalysis.initRiskScore == QuaviniaRiskScore.Acceptable) null else riskAnalysis.severityAfterMeasure.value
                val probability = riskAnalysis.probability.value
                val probabilityAfterMeasure =
                    if (riskAnalysis.initRiskScore == QuaviniaRiskScore.Acceptable) null else riskAnalysis.probabilityAfterMeasure.value
                FlightRiskAnalysis(
                    title = title,
                    description = desc,
                    severity = severity,
                    probability = probability,
                    measure = measure,
                    severityAfterMeasure = severityAfterMeasure,
                    probabilityAfterMeasure = probabilityAfterMeasure,
                )
            }

            // A point of interest without a location is sent at latitude 0.0, longitude 0.0 rather
            // than being dropped.
            it.pointsOfInterest = model.poi.map { poi ->
                PointOfInterest(
                    name = poi.name,
                    icon = poi.icon,
                    color = poi.color,
                    location = LatLng(
                        poi.location?.lat ?: 0.0,
                        poi.location?.lon ?: 0.0
                    )
                )
            }
            // Charges are derived from the same battery list as the ids above, but with a stricter
            // filter: a battery whose id is null or empty gets no charge entry, so with ids "a",
            // "" and null only "a" gets a charge.
            it.batteryCharges = model.batteries.map { battery ->
                if (battery.id.isNullOrEmpty())
                    null
                else
                    BatteryCharge(
                        id = battery.id!!,
                        startPercentage = battery.charge?.start,
                        endPercentage = battery.charge?.end
                    )
            }.filterNotNull()

            // A mission is sent only when there is at least one waypoint; an empty list sends a
            // null mission, not an empty one.
            it.mission = if (model.waypoints.isNotEmpty())
                FlightWaypointMission(
                    heightMode = model.heightMode?.toDto(),
                    waypoints = model.waypoints.map { waypoint ->
                        Waypoint(
                            location = LatLngAlt(
                                lat = waypoint.position.lat,
                                lon = waypoint.position.lon,
                                alt = waypoint.position.alt
                            ),
                            waypointType = when (waypoint.waypointType) {
                                // Every QuaviniaWaypointType maps to exactly one SDK type; toModel
                                // maps them back, with unknown SDK types becoming Waypoint.
                                QuaviniaWaypointType.TakeOff -> WaypointTypes.TAKE_OFF
                                QuaviniaWaypointType.Waypoint -> WaypointTypes.WAYPOINT
                                QuaviniaWaypointType.Land -> WaypointTypes.LANDING
                            },
                            speed = waypoint.speed,
                            heading = waypoint.heading,
                            actions = mapWaypointActionsToDto(waypoint.actions)
                        )
                    }
                )
            else null

            if (model.owner is QuaviniaTeam) {
                val team = model.owner!! as QuaviniaTeam

                if (team.settings.confidentialEnabled) {
                }
            }
        }
    }

    /**
     * Builds a model from the response, replacing every absent value with a default (empty string,
     * empty list, 10.0 flight height, Manual type, VLOS, Draft status), so the resulting flight
     * can be used without null checks on those fields.
     */
    override fun toModel(entity: QueryFlightResponse): QuaviniaFlight {
        return QuaviniaFlight().also {
            it.id = entity.id
            it.name = entity.name ?: ""
            // A missing location becomes QuaviniaLocation() with that class's own default
            // coordinates.
            it.location = (entity.location?.let { location -> QuaviniaLocation(location.lat, location.lon) } ?: QuaviniaLocation())
            it.address = entity.address
            // Tags without a name are skipped rather than kept as empty strings.
            it.tags = entity.tags?.mapNotNull { tag -> tag.name } ?: emptyList()
            it.documents = documentMapper.toModels(entity.documents ?: emptyList()).toMutableList()
            // Choosing the owner type also fills the crew fields as a side effect: only a Team
            // owner sets pilot, observers and payload operators from the response; a user owner or
            // a null owner leaves them at the model's defaults.
            it.owner = entity.owner?.let { owner ->
                return@let when (owner.type) {
                    FlightOwnerType.Team -> {
                        it.pilot = TeamMemberMappingUtils.transformProfileToTeamMember(entity.pilot)
                        it.observers = entity.observers?.map { observer -> TeamMemberMappingUtils.transformProfileToTeamMember(observer)!! }?.toMutableList()
                            ?: ArrayList()
                        it.payloadOperators = entity.payloadOperators?.map { operator ->
                            TeamMemberMappingUtils.transformProfileToTeamMember(operator)!!
                        }?.toMutableList() ?: ArrayList()
                        // The team is built from id, name (empty if missing) and avatar source.
                        return@let QuaviniaTeam(owner.id, owner.name ?: "", 0, owner.avatar?.src)
                    }
                    else -> {
                        // Any owner type other than Team is treated as a single user, with its
                        // name and first and last names defaulting to empty strings.
                        return@let QuaviniaUserState().also { userState ->
                            userState.id = owner.id
                            userState.name = owner.name ?: ""
                            userState.profile = QuaviniaProfile().also { profile ->
                                profile.avatarPath = owner.avatar?.src
                                profile.firstName = owner.firstName ?: ""
                                profile.lastName = owner.lastName ?: ""
                            }
                        }
                    }
                }
            }

            // A missing flight height becomes 10.0, and a present value is widened to Double.
            it.flightHeight = entity.flightHeight?.toDouble() ?: 10.0
            it.flightType = QuaviniaFlightType.convertFromDto(entity.flightType ?: FlightType.Manual)
            it.losType = QuaviniaLosType.convertFromDto(entity.losType ?: LoSType.VLOS)
            // A flight without a take-off time keeps a null start time rather than the moment of
            // mapping; the same holds for endTime below.
            it.startTime = entity.takeOffTime?.let { time -> DateTime(time) }
            it.endTime = entity.endTime?.let { time -> DateTime(time) }
            // Drone, equipment and batteries are delegated to their summary transformers; missing
            // lists become empty mutable lists so charges can be attached below.
            it.drone = entity.drone?.let { droneResponse -> droneSummaryTransformer.toModel(droneResponse) }
            it.equipment = entity.equipment?.map { equipment -> equipmentSummaryTransformer.toModel(equipment) }?.toMutableList() ?: ArrayList()
            it.batteries = entity.batteries?.map { battery -> batterySummaryTransformer.toModel(battery) }?.toMutableList() ?: ArrayList()
            // Each charge is attached to the first battery with the same id; a charge whose id
            // matches no battery is dropped, and when two charges share an id the later one
            // overwrites the earlier.
            entity.batteryCharges?.forEach { batteryCharge ->
                val batteryIndex = it.batteries.indexOfFirst { battery -> battery.id == batteryCharge.id }
                if (batteryIndex != -1 && batteryIndex < it.batteries.size) {
                    it.batteries[batteryIndex].charge = QuaviniaBatteryCharge(
                        batteryCharge.id,
                        batteryCharge.startPercentage,
                        batteryCharge.endPercentage
                    )
                }
            }
            it.geofences = entity.geofence as LinkedTreeMap<*, *>?
            it.notes = entity.note ?: ""
            // A missing status becomes Draft before the model conversion.
            it.status = QuaviniaFlightStatus.convertFromDto(entity.status ?: FlightStatus.Draft)
            it.incidents = incidentSummaryMapper.toModels(entity.incidents ?: emptyList()).toMutableList()
            it.checklists = checklistMapper.toModels(entity.checklists ?: emptyList()).toMutableList()
            // Each risk analysis gets empty-string defaults for missing text, and its probability
            // and severity enums are looked up with find; measureRiskScore is called only after
            // all four values are set.
            it.riskAnalysisList = entity.riskAnalysis?.map { riskAnalysis ->
                QuaviniaRiskAnalysis().also { model ->
                    model.title = riskAnalysis.title ?: ""
                    model.desc = riskAnalysis.description ?: ""
                    model.measure = riskAnalysis.measure ?: ""
                    model.probability = QuaviniaRiskProbability.find(riskAnalysis.probability)
                    model.probabilityAfterMeasure = QuaviniaRiskProbability.find(riskAnalysis.probabilityAfterMeasure)
                    model.severity = QuaviniaRiskSeverity.find(riskAnalysis.severity)
                    model.severityAfterMeasure =
                        QuaviniaRiskSeverity.find(riskAnalysis.severityAfterMeasure)
                    model.measureRiskScore()
                }
            }?.toMutableList() ?: ArrayList()
            // A missing or empty list becomes a new ArrayList; a point of interest without a
            // location gets 0.0 coordinates, matching toDto.
            it.poi = entity.pointsOfInterest?.takeIf { pointOfInterests -> pointOfInterests.isNotEmpty() }?.map { poi ->
                QuaviniaPoi(
                    color = poi.color,
                    icon = poi.icon,
                    location = QuaviniaLocation(
                        lat = poi.location?.lat ?: 0.0,
                        lon = poi.location?.lon ?: 0.0
                    ),
                    name = poi.name
                )
            }?.toMutableList() ?: ArrayList()
            // Waypoints come from the mission; an absent mission or an empty list gives an empty
            // mutable list.
            it.waypoints = entity.mission?.waypoints?.takeIf { waypoints -> waypoints.isNotEmpty() }?.map { waypoint ->
                QuaviniaWaypoint(
                    position = QuaviniaLocation(
                        lat = waypoint.location.lat,
                        lon = waypoint.location.lon,
                        alt = waypoint.location.alt
                    ),
                    waypointType = when (waypoint.waypointType) {
                        // TAKE_OFF and LANDING map directly and every other SDK type falls back to
                        // an ordinary waypoint.
                        WaypointTypes.TAKE_OFF -> QuaviniaWaypointType.TakeOff
                        WaypointTypes.LANDING -> QuaviniaWaypointType.Land
                        else -> QuaviniaWaypointType.Waypoint
                    },
                    speed = waypoint.speed?.toDouble() ?: 0.0,
                    heading = waypoint.heading?.toDouble(),
                    actions = mapWaypointActions(waypoint.actions ?: emptyList())
                )
            }?.toMutableList() ?: ArrayList()
            // A null mission passes a null height mode to fromDto, which decides the default.
            it.heightMode = QuaviniaHeightMode.fromDto(entity.mission?.heightMode)

            // Approvals are mapped one by one; a missing list becomes an empty mutable list.
            it.approvals =
                (entity.approvals?.map { approval -> mapApproval(approval) }
                    ?: emptyList<QuaviniaApproval>()).toMutableList()

            // Take-off weather stays null when the response has none.
            it.takeOffWeather =
                entity.takeOffWeather?.let { takeOffWeather -> mapTakeOffWeather(takeOffWeather) }
        }
    }

    /**
     * Converts SDK waypoint actions to model actions; an action type not listed here maps to null
     * and is removed by filterNotNull, so the result can be shorter than the input.
     */
    private fun mapWaypointActions(actions: List<WaypointAction>): List<QuaviniaWaypointAction> {
        return actions.map { action ->
            return@map when (action.type) {
                // A hold without parameters becomes a zero-second hold.
                WaypointActionTypes.Hold -> {
                    QuaviniaWaypointAction.HoldWaypointAction(
                        timeInSeconds = action.parameters?.hold?.hoverTime ?: 0
                    )
                }
                // A missing heading keeps a null angle, while a missing path mode becomes
                // Clockwise through mapRotateYawPathMode.
                WaypointActionTypes.RotateYaw -> {
                    QuaviniaWaypointAction.RotateYawWaypointAction(
                        angle = action.parameters?.rotateYaw?.aircraftHeading?.toDouble(),
                        rotatePath = mapRotateYawPathMode(action.parameters?.rotateYaw?.aircraftPathMode)
                    )
                }
                // Missing lens lists for photo and record actions become empty lists rather than
                // null.
                WaypointActionTypes.TakePhoto -> {
                    QuaviniaWaypointAction.TakePhotoWaypointAction(
                        lenses = action.parameters?.takePhoto?.lenses?.map { mapLensTypes(it) } ?: emptyList()
                    )
                }
                WaypointActionTypes.StartRecord -> {
                    QuaviniaWaypointAction.StartRecordWaypointAction(
                        lenses = action.parameters?.startRecord?.lenses?.map { mapLensTypes(it) } ?: emptyList()
                    )
                }
                // Stop-record carries no parameters, so a single shared object is used for every
                // occurrence.
                WaypointActionTypes.StopRecord -> {
                    QuaviniaWaypointAction.StopRecordWaypointAction
                }
                WaypointActionTypes.GimbalRotate -> {
                    QuaviniaWaypointAction.RotateGimbalWaypointAction(
                        pitch = action.parameters?.gimbalRotate?.pitch,
                        roll = action.parameters?.gimbalRotate?.roll,
                        yaw = action.parameters?.gimbalRotate?.yaw
                    )
                }
                // Oriented-shoot parameters are passed through unchanged, and toDto sends them
                // back the same way.
                WaypointActionTypes.OrientedShoot -> {
                    QuaviniaWaypointAction.OrientedShoot(
                        params = action.parameters?.orientedShoot
                    )
                }
                else -> null
            }
        }.filterNotNull()
    }

    /**
     * Converts model actions to SDK actions one-to-one. Each branch of the when both fills its own
     * parameter field and assigns actionType; the when covers every subtype, so the val is
     * definitely assigned before WaypointAction is built. Because apply is inline, assigning the
     * outer val inside its lambda compiles.
     */
    private fun mapWaypointActionsToDto(actions: List<QuaviniaWaypointAction>): List<WaypointAction> {
        return actions.map { action ->
            val actionType: WaypointActionTypes
            // A fresh parameters object per action means only the field for that action's type is
            // set and the others stay at their defaults.
            val actionParameters = WaypointActionParameters().apply {
                when (action) {
                    is QuaviniaWaypointAction.HoldWaypointAction -> {
                        hold = HoldActionParameters(
                            hoverTime = action.timeInSeconds
                        )
                        actionType = WaypointActionTypes.Hold
                    }
                    is QuaviniaWaypointAction.RotateYawWaypointAction -> {
                        // The angle is truncated by toInt, so 45.7 is sent as 45 and -10.9 as -10;
                        // a null angle stays null.
                        rotateYaw = RotateYawActionParameters(
                            aircraftHeading = action.angle?.toInt(),
                            aircraftPathMode = when (action.rotatePath) {
                                QuaviniaWaypointAction.RotatePath.Clockwise -> AircraftPathModes.Clockwise
                                QuaviniaWaypointAction.RotatePath.CounterClockwise -> AircraftPathModes.CounterClockwise
                            }
                        )
                        actionType = WaypointActionTypes.RotateYaw
                    }
                    is QuaviniaWaypointAction.StartRecordWaypointAction -> {
                        startRecord = StartRecordActionParameters(
                            lenses = action.lenses.map {
                                when (it) {
                                    QuaviniaWaypointAction.LensType.IR -> PayloadLenses.IR
                                    QuaviniaWaypointAction.LensType.Wide -> PayloadLenses.Wide
                                    QuaviniaWaypointAction.LensType.NarrowBand -> PayloadLenses.NarrowBand
                                    QuaviniaWaypointAction.LensType.Zoom -> PayloadLenses.Zoom
                                }
                            }
                        )
                        actionType = WaypointActionTypes.StartRecord
                    }
                    is QuaviniaWaypointAction.StopRecordWaypointAction -> {
                        // Stop-record sends a parameter object with an empty lens list in the
                        // stopRecord field.
                        stopRecord = StartRecordActionParameters(
                            lenses = emptyList()
                        )
                        actionType = WaypointActionTypes.StopRecord
                    }
                    is QuaviniaWaypointAction.RotateGimbalWaypointAction -> {
                        gimbalRotate = GimbalRotateActionParameters(
                            pitch = action.pitch,
                            roll = action.roll,
                            yaw = action.yaw
                        )
                        actionType = WaypointActionTypes.GimbalRotate
                    }
                    is QuaviniaWaypointAction.TakePhotoWaypointAction -> {
                        takePhoto = TakePhotoActionParameters(
                            lenses = action.lenses.map {
                                when (it) {
                                    QuaviniaWaypointAction.LensType.IR -> PayloadLenses.IR
                                    QuaviniaWaypointAction.LensType.Wide -> PayloadLenses.Wide
                                    QuaviniaWaypointAction.LensType.NarrowBand -> PayloadLenses.NarrowBand
                                    QuaviniaWaypointAction.LensType.Zoom -> PayloadLenses.Zoom
                                }
                            }
                        )
                        actionType = WaypointActionTypes.TakePhoto
                    }
                    is QuaviniaWaypointAction.OrientedShoot -> {
                        // The stored parameters object itself is put on the payload.
                        orientedShoot = action.params
                        actionType = WaypointActionTypes.OrientedShoot
                    }
                }
            }
            // actionType is read here, after the apply block has run the matching branch.
            WaypointAction(type = actionType, parameters = actionParameters)
        }
    }

    /**
     * A missing path mode is read as Clockwise, so a null and an explicit Clockwise produce the
     * same model value.
     */
    private fun mapRotateYawPathMode(mode: AircraftPathModes?): QuaviniaWaypointAction.RotatePath {
        return when (mode) {
            null, AircraftPathModes.Clockwise -> QuaviniaWaypointAction.RotatePath.Clockwise
            AircraftPathModes.CounterClockwise -> QuaviniaWaypointAction.RotatePath.CounterClockwise
        }
    }

    /**
     * Exhaustive one-to-one lens mapping; toDto maps the other way inline with the same four
     * pairs.
     */
    private fun mapLensTypes(lens: PayloadLenses): QuaviniaWaypointAction.LensType {
        return when (lens) {
            PayloadLenses.IR -> QuaviniaWaypointAction.LensType.IR
            PayloadLenses.Wide -> QuaviniaWaypointAction.LensType.Wide
            PayloadLenses.NarrowBand -> QuaviniaWaypointAction.LensType.NarrowBand
            PayloadLenses.Zoom -> QuaviniaWaypointAction.LensType.Zoom
        }
    }

    /**
     * The update time is passed straight to the DateTime constructor, and a missing internal
     * reviewer stays null.
     */
    private fun mapApproval(approval: QueryFlightApprovalResponse): QuaviniaApproval =
        QuaviniaApproval(
            id = approval.id,
            updatedAt = DateTime(approval.updatedAt),
            internalReviewer = approval.internalReviewer?.let { mapApprovalReviewer(it) },
            status = QuaviniaApprovalStatus.fromDto(approval.status),
            message = approval.message
        )

    /**
     * Builds an organization member from the reviewer record, defaulting missing names to empty
     * strings and keeping email and avatar nullable.
     */
    private fun mapApprovalReviewer(dto: QueryOrganizationMemberResponse): QuaviniaOrganizationMember =
        QuaviniaOrganizationMember().also {
            it.id = dto.id

            it.profile = QuaviniaProfile().also {
                it.lastName = dto.user?.lastName ?: ""
                it.firstName = dto.user?.firstName ?: ""
                it.avatarPath = dto.user?.avatar?.src
                it.email = dto.user?.email
            }

            // A missing status is treated as an ordinary Member.
            it.status = dto.status?.let { status -> status.mapToQuavinia() }
                ?: QuaviniaOrganizationMember.Status.Member

            // Each role is converted with mapToQuavinia; missing roles give an empty list.
            it.roles = dto.roles?.map { role ->
                return@map role.mapToQuavinia()
            } ?: emptyList()
        }

    /**
     * Turns the flat take-off weather record into a QuaviniaWeather holding a one-item forecast
     * list, copying the Kp index onto both the weather and the forecast.
     */
    private fun mapTakeOffWeather(entity: TakeOffWeather): QuaviniaWeather =
        QuaviniaWeather().also {
            // Sunrise and sunset arrive in seconds and are turned into milliseconds, so 60 becomes
            // 60000; converting to Long first keeps the multiplication in 64 bits. These use the
            // default time zone, unlike the forecast time below.
            it.sunrise = entity.sunrise?.let { dateTime -> DateTime(dateTime.toLong() * 1000) }
            it.sunset = entity.sunset?.let { dateTime -> DateTime(dateTime.toLong() * 1000) }
            it.kpIndex = entity.kpIndex
            // Exactly one forecast entry is built, describing conditions at take-off.
            it.forecastList = listOf(
                QuaviniaWeatherForecast().also { forecast ->
                    forecast.temperature = entity.temperature
                    forecast.wind = QuaviniaWind(
                        bearing = entity.windBearing,
                        gust = entity.windGusting,
                        speed = entity.windSpeed,
                    )
                    // A precipitation object is always created, even when the record has none; its
                    // intensity and probability are then null.
                    forecast.precipitation = QuaviniaPrecipitation(
                        intensity = entity.precipitation?.intensity,
                        probability = entity.precipitation?.probability
                    )
                    forecast.cloudCover = entity.cloudCover
                    forecast.humidity = entity.humidity
                    forecast.pressure = entity.pressure
                    forecast.visibility = entity.visibility
                    // The forecast timestamp is also seconds converted to milliseconds, and here
                    // the DateTime is pinned to UTC.
                    forecast.time =
                        entity.time?.let { timestamp ->
                            DateTime(
                                timestamp.toLong() * 1000,
                                DateTimeZone.UTC
                            )
                        }
                    forecast.kpIndex = entity.kpIndex
                }
            )
        }
}
