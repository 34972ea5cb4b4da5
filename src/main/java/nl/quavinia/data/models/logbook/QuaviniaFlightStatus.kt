/*
 * Maps the app's flight status to and from the SDK's types. convertToFilter and convertFromDto
 * translate one to one with FlightStatus, while convertToDto targets SetFlightAllowedStates, which
 * has no InReview or Rejected constant. The nested TerminalFlightStatus is a separate enum; its
 * constants share names with three outer ones, but no code here links them.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.sdk.model.FlightStatus
import nl.quavinia.sdk.model.SetFlightAllowedStates

enum class QuaviniaFlightStatus {
    Draft,
    InReview,
    Rejected,
    Ready,
    InProgress,
    Completed,
    Canceled,
    Aborted,
    Failed;

    /**
     * Returns null for the two statuses without a counterpart; for example,
     * Rejected.convertToDto() is null, so callers must handle a missing value before sending it.
     */
    fun convertToDto(): SetFlightAllowedStates? {
        return when (this) {
            Draft -> SetFlightAllowedStates.Draft
            Ready -> SetFlightAllowedStates.Ready
            InProgress -> SetFlightAllowedStates.InProgress
            Completed -> SetFlightAllowedStates.Completed
            Canceled -> SetFlightAllowedStates.Canceled
            Aborted -> SetFlightAllowedStates.Aborted
            Failed -> SetFlightAllowedStates.Failed
            else -> return null
        }
    }

    /**
     * Every constant has a match, so this never returns null.
     */
    fun convertToFilter(): FlightStatus {
        return when (this) {
            Draft -> FlightStatus.Draft
            InReview -> FlightStatus.InReview
            Rejected -> FlightStatus.Rejected
            Ready -> FlightStatus.Ready
            InProgress -> FlightStatus.InProgress
            Completed -> FlightStatus.Completed
            Canceled -> FlightStatus.Canceled
            Aborted -> FlightStatus.Aborted
            Failed -> FlightStatus.Failed
        }
    }

    enum class TerminalFlightStatus { Completed, Aborted, Failed }

    companion object {
        fun convertFromDto(status: FlightStatus): QuaviniaFlightStatus {
            return when (status) {
                FlightStatus.Draft -> Draft
                FlightStatus.InReview -> InReview
                FlightStatus.Rejected -> Rejected
                FlightStatus.Ready -> Ready
                FlightStatus.InProgress -> InProgress
                FlightStatus.Completed -> Completed
                FlightStatus.Canceled -> Canceled
                FlightStatus.Aborted -> Aborted
                FlightStatus.Failed -> Failed
            }
        }
    }
}
