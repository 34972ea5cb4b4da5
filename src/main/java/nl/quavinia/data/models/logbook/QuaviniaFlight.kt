/*
 * Holds one logbook flight: its crew, drone, batteries, equipment, checklists, documents, risk
 * analyses and incidents, along with timing and planning settings. Assigning startTime or endTime
 * recomputes flightTime from both, so flightTime stays null until both are set. The toggle methods
 * for members, equipment, batteries and checklists match entries by id and either remove an
 * existing entry or append the new one. Risks and documents are upserted instead, by copying into
 * an entry with the same id, and incidents are upserted the same way. attachBatteriesToFlight
 * replaces the battery list with batteries resolved through BatteryService.
 */
package nl.quavinia.data.models.logbook

import com.google.gson.internal.LinkedTreeMap
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaBatteryCharge
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.BatteryState
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.sdk.model.FlightWaypointMission
import org.joda.time.DateTime
import org.joda.time.Period

class QuaviniaFlight : Owner {
    override var id: String? = null

    var drone: QuaviniaDrone? = null

    var pilot: QuaviniaTeamMember? = null

    var startTime: DateTime? = null
        set(value) {
            field = value

            // The setters can run in either order: whichever one is assigned second produces the
            // period, and setting either one to null resets flightTime to null.
            if (value!= null && endTime != null) {
                flightTime = Period(value, endTime)
            } else {
                flightTime = null
            }
        }

    var endTime: DateTime? = null
        set(value) {
            field = value

            if (value!= null && startTime != null) {
                flightTime = Period(startTime, value)
            } else {
                flightTime = null
            }
        }

    /**
     * flightTime can only be set by the two time setters, so it is always derived from them and
     * never assigned directly.
     */
    var flightTime: Period? = null
        private set

    var isConfidential = false

    var address: String? = null

    var owner: Owner? = null

    /**
     * The image comes from the owner, so it is null whenever no owner is set.
     */
    override val imageId: String?
        get() = owner?.imageId

    override var name: String = "Unnamed Flight"

    var location: QuaviniaLocation = QuaviniaLocation()

    var templatedMission: FlightWaypointMission? = null

    var documents: MutableList<QuaviniaDocument> = ArrayList()

    var takeOffWeather: QuaviniaWeather? = null
    var heightMode: QuaviniaHeightMode? = null
    var geofences: LinkedTreeMap<*, *>? = null

    var losType = QuaviniaLosType.VLOS
    var flightType = QuaviniaFlightType.MANUAL
    var flightHeight: Double = 10.0

    var batteries: MutableList<QuaviniaBattery> = ArrayList()
    var equipment: MutableList<QuaviniaEquipment> = ArrayList()
    var observers: MutableList<QuaviniaTeamMember> = ArrayList()
    var payloadOperators: MutableList<QuaviniaTeamMember> = ArrayList()
    var checklists: MutableList<QuaviniaChecklist> = ArrayList()
    var incidents: MutableList<QuaviniaIncident> = ArrayList()

    var notes: String = ""
    var tags: List<String> = emptyList()
    var tagsToSave: List<String> = emptyList()

    var status: QuaviniaFlightStatus = QuaviniaFlightStatus.Draft

    var riskAnalysisList: MutableList<QuaviniaRiskAnalysis> = ArrayList()
    var poi: MutableList<QuaviniaPoi> = ArrayList()
    var waypoints: MutableList<QuaviniaWaypoint> = ArrayList()
    var approvals: MutableList<QuaviniaApproval> = ArrayList()

    /**
     * Only ids are printed for the owner, drone and pilot; the observer and operator lists use
     * their own toString, and the last line has no trailing newline.
     */
    override fun toString(): String {
        var result = ""
        result += "id:$id\n"
        result += "owner: ${owner?.id}\n"
        result += "drone: ${drone?.id}\n"
        result += "pilot: ${pilot?.id}, observers: $observers, operators: $payloadOperators"


        return result
    }

    /**
     * Calling this twice with the same member adds and then removes them. Members are matched by
     * id, so two members whose ids are both null count as the same member. PILOT and ADMIN roles
     * fall through to the empty branch and change nothing, so the pilot must be assigned through
     * the pilot property.
     */
    fun addMember(member: QuaviniaTeamMember, role: QuaviniaMemberRole) {
        var index = -1

        when(role) {
            QuaviniaMemberRole.OBSERVER -> {
                index = observers.indexOfFirst { it.id == member.id }

                if (index != -1) {
                    observers.removeAt(index)
                } else {
                    observers.add(member)
                }
            }

            QuaviniaMemberRole.PAYLOAD_OPERATOR -> {
                index = payloadOperators.indexOfFirst { it.id == member.id }

                if (index != -1) {
                    payloadOperators.removeAt(index)
                } else {
                    payloadOperators.add(member)
                }
            }

            else -> {

            }
        }
    }

    fun isMemberSelected(member: QuaviniaTeamMember, role: QuaviniaMemberRole): Boolean {
        return when(role) {
            QuaviniaMemberRole.OBSERVER -> {
                observers.any { it.id == member.id}
            }
            QuaviniaMemberRole.PAYLOAD_OPERATOR -> {
                payloadOperators.any { it.id == member.id}
            }

            QuaviniaMemberRole.PILOT -> {
                pilot?.id == member.id
            }

            // Admins are never tracked per flight, so this case always answers false.
            QuaviniaMemberRole.ADMIN -> {
                false
            }
        }
    }

    /**
     * The returned list is the flight's own equipment list, not a copy, so later changes to the
     * result also change the flight.
     */
    fun addEquipment(equip: QuaviniaEquipment): MutableList<QuaviniaEquipment> {
        val list = equipment

        if (isEquipmentSelected(equip)) {
            list.removeIf { it.id == equip.id }
        } else {
            list.add(equip)
        }

        return list
    }

    fun isEquipmentSelected(equip: QuaviniaEquipment): Boolean {
        return equipment.any { it.id == equip.id}
    }

    fun addBattery(battery: QuaviniaBattery): MutableList<QuaviniaBattery> {
        val list = batteries

        if (isBatterySelected(battery)) {
            list.removeIf { it.id == battery.id }
        } else {
            list.add(battery)
        }

        return list
    }

    fun isBatterySelected(battery: QuaviniaBattery): Boolean {
        return batteries.any {it -> it.id == battery.id}
    }

    /**
     * Selection also matches attached copies through createdFrom, but removal only matches by id.
     * When only a copy made from this checklist is attached, nothing is removed and nothing is
     * added. A checklist with a null or empty id never counts as selected, so it is always
     * appended.
     */
    fun addChecklist(checklist: QuaviniaChecklist): List<QuaviniaChecklist> {
        val list = checklists

        if (isChecklistSelected(checklist)) {
            list.removeIf { it.id == checklist.id }
        } else {
            list.add(checklist)
        }

        return list
    }

    // A checklist counts as selected when it or a copy created from it is attached
    fun isChecklistSelected(checklist: QuaviniaChecklist): Boolean {
        // The let block runs only when a match exists, and it yields false for a blank id. The "==
        // true" check turns the null from a missing match into false.
        return checklists.firstOrNull{ it.id == checklist.id || it.createdFrom == checklist.id}?.let {
            !checklist.id.isNullOrEmpty()
        } == true
    }

    /**
     * Matches only copies made from the given id, not a checklist whose own id equals it.
     */
    fun isChecklistSelected(createdFromId: String): Boolean {
        return checklists.any{  it.createdFrom == createdFromId }
    }



    /**
     * Changes this instance in place and returns it, so the caller gets the same object with its
     * id cleared and its status reset to Draft.
     */
    fun duplicate(): QuaviniaFlight {
        id = null
        status = QuaviniaFlightStatus.Draft

        return this
    }

    /**
     * The result is either what copyFrom returns or the Boolean from add, which is why the return
     * type is Any.
     */
    fun addRisk(risk: QuaviniaRiskAnalysis): Any {
        return riskAnalysisList.firstOrNull { it.id == risk.id }?.let {
            it.copyFrom(risk)
        } ?: run {
            riskAnalysisList.add(risk)
        }
    }

    fun addDocument(document: QuaviniaDocument) {
        documents.firstOrNull { it.id == document.id }?.let {
            it.copyFrom(document)
        } ?: run {
            documents.add(document)
        }
    }

    /**
     * Removes at most the first document with this id; an unknown id changes nothing.
     */
    fun removeDocument(documentId: String) {
        documents.firstOrNull { it.id == documentId }?.let {
            documents.remove(it)
        }
    }

    fun addIncident(incident: QuaviniaIncident): Any {
        return incidents.firstOrNull { it.id == incident.id }?.let {
            it.copyFrom(incident)
        } ?: run {
            incidents.add(incident)
        }
    }

    suspend fun attachBatteriesToFlight(ownerId: String, batteryStates: List<BatteryState>, batteryService: BatteryService) {
        // Clearing first means the list ends up holding only batteries resolved from this call's
        // states.
        batteries.clear()
        // Batteries without a usable serial number are skipped
        val flightBatteries = batteryStates
            .filter { it.battery.serial.isNotEmpty() && it.battery.serial != "null" }
            .mapNotNull { batteryStatus ->
                val battery = batteryService.getOrCreate(batteryStatus.battery, ownerId)?.apply {
                    // Both percentages come from this state; the charge is keyed by the resolved
                    // battery's id.
                    this.charge = QuaviniaBatteryCharge(this.id, batteryStatus.startPercentage, batteryStatus.percentageRemaining)
                    this.cycles = batteryStatus.cycles
                }

                // This runs for every state that passed the filter, even when getOrCreate returned
                // null, in which case a null id is passed.
                batteryService.setBatteryHealthInfo(battery?.id, batteryStatus.cycles)
                battery
            }

        // Batteries that could not be resolved were dropped by mapNotNull, so the list can be
        // shorter than batteryStates.
        batteries.addAll(flightBatteries)
    }
}
