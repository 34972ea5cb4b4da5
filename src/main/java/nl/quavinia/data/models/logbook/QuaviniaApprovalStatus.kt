/*
 * Mirrors the SDK's FlightApprovalStatus in the app's own enum, converting only inbound through
 * fromDto.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.sdk.model.FlightApprovalStatus

enum class QuaviniaApprovalStatus {
    Submitted, Approved, Rejected, NotRequired, Overruled;

    companion object {
        /**
         * The when lists every constant of the nullable type with no else branch, so a constant
         * added to FlightApprovalStatus stops compilation here instead of silently mapping.
         */
        fun fromDto(dto: FlightApprovalStatus?): QuaviniaApprovalStatus = when (dto) {
            // A missing server status is treated as NotRequired, the same as QuaviniaApproval's
            // default.
            null -> NotRequired
            FlightApprovalStatus.Approved -> Approved
            FlightApprovalStatus.NotRequired -> NotRequired
            FlightApprovalStatus.Overruled -> Overruled
            FlightApprovalStatus.Rejected -> Rejected
            FlightApprovalStatus.Submitted -> Submitted
        }
    }
}
