/*
 * Turns an SDK flight summary response into a QuaviniaFlight model, while toDto returns the model
 * unchanged. toModel copies scalar fields and uses defaults for missing values. It builds the
 * owner as a team or as a user depending on the owner type. The drone is handed to a
 * DroneSummaryTransformer that is kept for the transformer's lifetime, and the pilot is converted
 * through transformProfile.
 */
package nl.quavinia.data.transformers.logbook

import com.google.gson.internal.LinkedTreeMap
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.library.drone.DroneSummaryTransformer
import nl.quavinia.sdk.model.FlightOwnerType
import nl.quavinia.sdk.model.FlightStatus
import nl.quavinia.sdk.model.FlightSummaryResponse
import nl.quavinia.sdk.model.FlightType
import nl.quavinia.sdk.model.LoSType
import nl.quavinia.sdk.model.ProfileSummaryResponse
import org.joda.time.DateTime

class FlightSummaryTransformer : Transformer<FlightSummaryResponse, QuaviniaFlight, Any> {

    /**
     * Reused by every toModel call to convert the flight's drone summary.
     */
    private val droneSummaryTransformer = DroneSummaryTransformer()

    override fun toDto(model: QuaviniaFlight): Any {
        return model
    }

    override fun toModel(entity: FlightSummaryResponse): QuaviniaFlight {
        val flight = QuaviniaFlight()
        flight.id = entity.id
        flight.name = entity.name ?: ""
        // A missing location falls back to a default QuaviniaLocation rather than null.
        flight.location = entity.location?.let { QuaviniaLocation(lat = it.lat, lon = it.lon) } ?: QuaviniaLocation()
        // Gson produces a LinkedTreeMap for untyped JSON objects; a flight without a geofence
        // keeps null. Any other value makes the cast throw.
        flight.geofences = entity.geofence as LinkedTreeMap<*, *>?
        flight.owner =  entity.owner?.let { owner ->
            when(owner.type) {
                FlightOwnerType.Team -> {
                    // The pilot is assigned as a side effect inside the owner branch, so it is set
                    // here only for team-owned flights.
                    flight.pilot = transformProfile(entity.pilot)
                    QuaviniaTeam(
                        id = owner.id,
                        name = owner.name ?: "",
                        avatarPath = owner.avatar?.src
                    )
                }
                // Any other owner type is treated as a single user
                else -> {
                    val user = QuaviniaUserState()
                    user.id = owner.id
                    user.name = owner.name ?: ""
                    val profile = QuaviniaProfile()
                    profile.avatarPath = owner.avatar?.src
                    profile.firstName = owner.firstName ?: ""
                    profile.lastName = owner.lastName ?: ""
                    user.profile = profile
                    user
                }
            }
        }

        // Absent values take fixed defaults: a flight height of 10.0, the Manual flight type and
        // VLOS line of sight. A response without flightHeight therefore reads 10.0.
        flight.flightHeight = entity.flightHeight ?: 10.0
        flight.flightType = QuaviniaFlightType.convertFromDto(entity.flightType ?: FlightType.Manual)
        flight.losType = QuaviniaLosType.convertFromDto(entity.losType ?: LoSType.VLOS)
        // Times are wrapped in a Joda DateTime only when present; a missing take-off or end time
        // stays null.
        flight.startTime = entity.takeOffTime?.let { DateTime(it) }
        flight.endTime = entity.endTime?.let { DateTime(it) }

        flight.drone = entity.drone?.let {
            droneSummaryTransformer.toModel(it)
        }

        // A missing status is treated as Draft.
        flight.status = QuaviniaFlightStatus.convertFromDto(entity.status ?: FlightStatus.Draft)

        return flight
    }

    private fun transformProfile(profile: ProfileSummaryResponse?): QuaviniaTeamMember? {
        // A null profile gives a null pilot. Otherwise the member and its profile share the
        // response's id, and missing names become empty strings.
        if (profile == null) return null

        val member = QuaviniaTeamMember(id = profile.id)
        member.profile = QuaviniaProfile(
            id = profile.id,
            firstName = profile.firstName ?: "",
            lastName = profile.lastName ?: "",
            avatarPath = profile.avatar?.src,
        )
        return member
    }
}
