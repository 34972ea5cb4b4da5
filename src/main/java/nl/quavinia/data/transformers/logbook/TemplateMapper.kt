/*
 * Converts flight templates in both directions between the app's QuaviniaFlight model and the
 * SDK's template types. toDto turns a QuaviniaFlight into a SetFlightTemplatePayload for saving,
 * reducing the owner, crew, drone, equipment and batteries to their ids. toModel builds a
 * QuaviniaFlight from a QueryFlightTemplateResponse and fills in defaults for missing fields.
 * Drone, equipment, battery and checklist entries are passed to the injected transformers, while
 * the private helpers convert waypoint actions, yaw path modes and lenses. The class keeps no
 * state of its own beyond those injected transformers.
 */
package nl.quavinia.data.transformers.logbook

import com.google.gson.internal.LinkedTreeMap
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.logbook.QuaviniaPoi
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskProbability
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskScore
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskSeverity
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypointAction
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypointType
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.battery.BatteryTransformer
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.transformers.library.drone.DroneTransformer
import nl.quavinia.data.transformers.library.equipment.EquipmentTransformer
import nl.quavinia.data.utils.TeamMemberMappingUtils
import nl.quavinia.sdk.model.AircraftPathModes
import nl.quavinia.sdk.model.FlightRiskAnalysis
import nl.quavinia.sdk.model.FlightType
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.LoSType
import nl.quavinia.sdk.model.PayloadLenses
import nl.quavinia.sdk.model.PointOfInterest
import nl.quavinia.sdk.model.QueryFlightTemplateResponse
import nl.quavinia.sdk.model.SetFlightTemplatePayload
import nl.quavinia.sdk.model.WaypointAction
import nl.quavinia.sdk.model.WaypointActionTypes
import nl.quavinia.sdk.model.WaypointTypes

/**
 * Converts flight templates both ways: QuaviniaFlight to SetFlightTemplatePayload for saving, and
 * QueryFlightTemplateResponse to QuaviniaFlight for display and editing.
 */
class TemplateMapper(
    private val checklistMapper: ExecutedChecklistMapper,
    private val droneTransformer: DroneTransformer,
    private val equipmentTransformer: EquipmentTransformer,
    private val batteryTransformer: BatteryTransformer,
    private val executedChecklistMapper: ExecutedChecklistMapper,
) : Transformer<QueryFlightTemplateResponse, QuaviniaFlight, SetFlightTemplatePayload> {
    /**
     * References are sent as ids only, so any observer, operator, equipment item or battery whose
     * id is null is dropped by mapNotNull rather than sent as null.
     */
    override fun toDto(model: QuaviniaFlight): SetFlightTemplatePayload = SetFlightTemplatePayload().apply {
        name = model.name
        parent = model.owner?.id
        address = model.address
        // If tagsToSave is empty, tags is not assigned and keeps whatever value
        // SetFlightTemplatePayload starts with.
        if (model.tagsToSave.isNotEmpty())
            tags = model.tagsToSave
        flightHeight = model.flightHeight
        flightType = model.flightType.convertToDto()
        losType = model.losType.convertToDto()
        // For a team owner, the crew comes from the model's own fields. For any other owner, the
        // owner's id becomes the pilot, and observers and payloadOperators are left unassigned.
        if (model.owner is QuaviniaTeam) {
            pilot = model.pilot?.id
            observers = model.observers.mapNotNull { it.id }
            payloadOperators = model.payloadOperators.mapNotNull { it.id }
        } else pilot = model.owner?.id
        drone = model.drone?.id
        equipment = model.equipment.mapNotNull { it.id }
        batteries = model.batteries.mapNotNull { it.id }
        location = LatLng(model.location.lat, model.location.lon)
        geofence = model.geofences
        note = model.notes
        // When the initial risk score is Acceptable, the three after-measure fields are sent as
        // null. For example, an Acceptable risk with a measure text still goes out with measure
        // null, while any other score sends the measure and both after-measure values.
        riskAnalysis =
            model.riskAnalysisList.map {
                FlightRiskAnalysis(
                    title = it.title,
                    description = it.desc,
                    severity = it.severity.value,
                    probability = it.probability.value,
                    measure = if (it.initRiskScore == QuaviniaRiskScore.Acceptable) null else it.measure,
                    severityAfterMeasure = if (it.initRiskScore == QuaviniaRiskScore.Acceptable) null else it.severityAfterMeasure.value,
                    probabilityAfterMeasure = if (it.initRiskScore == QuaviniaRiskScore.Acceptable) null else it.probabilityAfterMeasure.value,
                )
            }
        // A point of interest without a location is sent at latitude 0.0, longitude 0.0, because
        // PointOfInterest needs a LatLng.
        pointsOfInterest =
            model.poi.map {
                PointOfInterest(
                    name = it.name,
                    color = it.color,
                    icon = it.icon,
                    location =
                        LatLng(
                            it.location?.lat ?: 0.0,
                            it.location?.lon ?: 0.0,
                        ),
                )
            }
    }

    /**
     * Missing fields in the response get fixed defaults: name becomes "", flightHeight becomes
     * 10.0, flightType becomes Manual, notes becomes "", and every null list becomes an empty
     * mutable list.
     */
    override fun toModel(entity: QueryFlightTemplateResponse): QuaviniaFlight =
        QuaviniaFlight().apply {
            id = entity.id
            name = entity.name ?: ""
            // A missing location becomes a default QuaviniaLocation rather than null.
            location = entity.location?.let { QuaviniaLocation(it.lat, it.lon) } ?: QuaviniaLocation()
            address = entity.address
            // tags keeps only the names that are not null, while tagsToSave keeps every tag id.
            // The two lists can therefore differ in length, and it is tagsToSave that toDto sends
            // back.
            tags = entity.tags?.mapNotNull { it.name } ?: emptyList()
            tagsToSave = entity.tags?.map { it.id } ?: emptyList()
            flightHeight = entity.flightHeight ?: 10.0
            flightType = QuaviniaFlightType.convertFromDto(entity.flightType ?: FlightType.Manual)
            // When losType is null, the field keeps whatever QuaviniaFlight sets it to. Otherwise
            // the string is uppercased and passed to valueOf, which throws
            // IllegalArgumentException if it matches no LoSType constant.
            entity.losType?.let { losType = QuaviniaLosType.convertFromDto(LoSType.valueOf(it.uppercase())) }
            drone = entity.drone?.let { droneTransformer.toModel(it) }
            equipment = entity.equipment?.map { equipmentTransformer.toModel(it) }?.toMutableList() ?: mutableListOf()
            batteries = entity.batteries?.map { batteryTransformer.toModel(it) }?.toMutableList() ?: mutableListOf()
            // The cast succeeds only when geofence is null or a LinkedTreeMap; any other runtime
            // type throws ClassCastException.
            geofences = entity.geofence as LinkedTreeMap<*, *>?
            notes = entity.note ?: ""
            pilot = TeamMemberMappingUtils.transformProfileToTeamMember(entity.pilot)
            observers =
                entity.observers
                    ?.map { TeamMemberMappingUtils.transformProfileToTeamMember(profile = it)!! }
                    ?.toMutableList()
                    ?: mutableListOf()
            payloadOperators =
                entity.payloadOperators
                    ?.map { TeamMemberMappingUtils.transformProfileToTeamMember(profile = it)!! }
                    ?.toMutableList()
                    ?: mutableListOf()
            checklists = checklistMapper.toModels(entity.checklists ?: emptyList()).toMutableList()
            // Null text fields in each risk entry become "". The four probability and severity
            // levels are looked up with find, and measureRiskScore is called only after all of
            // them have been assigned.
            riskAnalysisList =
                entity.riskAnalysis?.map {
                    QuaviniaRiskAnalysis().apply {
                        title = it.title ?: ""
                        desc = it.description ?: ""
                        measure = it.measure ?: ""
                        probability = QuaviniaRiskProbability.find(it.probability)
                        probabilityAfterMeasure = QuaviniaRiskProbability.find(it.probabilityAfterMeasure)
                        severity = QuaviniaRiskSeverity.find(it.severity)
                        severityAfterMeasure = QuaviniaRiskSeverity.find(it.severityAfterMeasure)

                        measureRiskScore()
                    }
                }?.toMutableList() ?: mutableListOf()
            // As in toDto, a point of interest with no location is placed at 0.0, 0.0.
            poi =
                entity.pointsOfInterest?.map {
                    QuaviniaPoi(
                        icon = it.icon,
                        color = it.color,
                        name = it.name,
                        location = QuaviniaLocation(it.location?.lat ?: 0.0, it.location?.lon ?: 0.0),
                    )
                }?.toMutableList() ?: mutableListOf()
            // Only the mission's waypoints are converted here. A waypoint's location is read
            // without a null check, so each waypoint must carry one, and its altitude is kept
            // alongside latitude and longitude.
            waypoints =
                entity.mission
                    ?.waypoints
                    ?.map {
                        QuaviniaWaypoint(
                            position = QuaviniaLocation(it.location.lat, it.location.lon, it.location.alt),
                            waypointType =
                                when (it.waypointType) {
                                    WaypointTypes.LANDING -> {
                                        QuaviniaWaypointType.Land
                                    }

                                    WaypointTypes.TAKE_OFF -> {
                                        QuaviniaWaypointType.TakeOff
                                    }

                                    else -> {
                                        QuaviniaWaypointType.Waypoint
                                    }
                                },
                            speed = it.speed ?: 0.0,
                            heading = it.heading,
                            actions = mapWaypointActions(it.actions ?: emptyList()),
                        )
                    }?.toMutableList() ?: mutableListOf()
            // The untouched SDK mission object is stored next to the converted waypoints.
            templatedMission = entity.mission
            checklists = entity.checklists?.map { executedChecklistMapper.toModel(it) }?.toMutableList() ?: mutableListOf()
        }

    /**
     * Converts actions one by one and keeps their order. Action types without a branch return null
     * and are removed by mapNotNull, so [Hold, an unhandled type, StopRecord] gives two actions.
     */
    private fun mapWaypointActions(actions: List<WaypointAction>): List<QuaviniaWaypointAction> =
        actions.mapNotNull { action ->
            when (action.type) {
                WaypointActionTypes.Hold -> {
                    // A Hold without parameters gets a hover time of 0.
                    return@mapNotNull QuaviniaWaypointAction.HoldWaypointAction(action.parameters?.hold?.hoverTime ?: 0)
                }
                WaypointActionTypes.RotateYaw -> {
                    // The heading is widened to Double and stays null when it is absent; the path
                    // mode goes through mapRotateYawPathMode.
                    return@mapNotNull QuaviniaWaypointAction.RotateYawWaypointAction(
                        angle = action.parameters?.rotateYaw?.aircraftHeading?.toDouble(),
                        rotatePath = mapRotateYawPathMode(action.parameters?.rotateYaw?.aircraftPathMode),
                    )
                }
                WaypointActionTypes.GimbalRotate -> {
                    // Roll, pitch and yaw are copied as they are and may each be null.
                    return@mapNotNull QuaviniaWaypointAction.RotateGimbalWaypointAction(
                        roll = action.parameters?.gimbalRotate?.roll,
                        pitch = action.parameters?.gimbalRotate?.pitch,
                        yaw = action.parameters?.gimbalRotate?.yaw,
                    )
                }
                WaypointActionTypes.TakePhoto -> {
                    return@mapNotNull QuaviniaWaypointAction.TakePhotoWaypointAction(
                        lenses = action.parameters?.takePhoto?.lenses?.map { mapLensTypes(it) } ?: emptyList(),
                    )
                }
                WaypointActionTypes.StartRecord -> {
                    return@mapNotNull QuaviniaWaypointAction.StartRecordWaypointAction(
                        lenses = action.parameters?.startRecord?.lenses?.map { mapLensTypes(it) } ?: emptyList(),
                    )
                }
                WaypointActionTypes.StopRecord -> {
                    // StopRecord takes no parameters, so the shared StopRecordWaypointAction value
                    // is returned.
                    return@mapNotNull QuaviniaWaypointAction.StopRecordWaypointAction
                }
                else -> null
            }
        }

    /**
     * A missing path mode falls back to Clockwise, so a null mode and an explicit Clockwise
     * produce the same result.
     */
    private fun mapRotateYawPathMode(mode: AircraftPathModes?): QuaviniaWaypointAction.RotatePath =
        when (mode) {
            AircraftPathModes.CounterClockwise -> {
                QuaviniaWaypointAction.RotatePath.CounterClockwise
            }

            AircraftPathModes.Clockwise -> {
                QuaviniaWaypointAction.RotatePath.Clockwise
            }

            null -> {
                QuaviniaWaypointAction.RotatePath.Clockwise
            }
        }

    /**
     * Maps each SDK lens to the app lens of the same name, one to one. Because the when must be
     * exhaustive, a new PayloadLenses constant will not compile until it gets a branch here.
     */
    private fun mapLensTypes(lens: PayloadLenses): QuaviniaWaypointAction.LensType =
        when (lens) {
            PayloadLenses.Wide -> {
                QuaviniaWaypointAction.LensType.Wide
            }
            PayloadLenses.IR -> {
                QuaviniaWaypointAction.LensType.IR
            }
            PayloadLenses.NarrowBand -> {
                QuaviniaWaypointAction.LensType.NarrowBand
            }
            PayloadLenses.Zoom -> {
                QuaviniaWaypointAction.LensType.Zoom
            }
        }
}
