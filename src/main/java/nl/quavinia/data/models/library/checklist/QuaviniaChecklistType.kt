package nl.quavinia.data.models.library.checklist

import nl.quavinia.data.R
import nl.quavinia.sdk.model.ChecklistType

/**
 * Represents the type of a checklist.
 *
 * @property resId String resource id, used for localization purposes
 */
enum class QuaviniaChecklistType(val resId: Int) {

    PreFlight(R.string.data_checklist_type_pre_flight),
    InFlight(R.string.data_checklist_type_in_flight),
    PostFlight(R.string.data_checklist_type_post_flight),
    Maintenance(R.string.data_checklist_type_maintenance);

    companion object {

        /**
         * Converts Quavinia model to SDK dto.
         */
        fun toEntity(type: QuaviniaChecklistType): ChecklistType {
            // No else branch here, so adding a constant to this enum breaks compilation until it
            // is mapped.
            return when (type) {
                PreFlight -> ChecklistType.PreFlight
                InFlight -> ChecklistType.InFlight
                PostFlight -> ChecklistType.PostFlight
                Maintenance -> ChecklistType.Maintenance
            }
        }

        /**
         * Converts SDK dto to Quavinia model.
         */
        fun toModel(type: ChecklistType?): QuaviniaChecklistType {
            return when (type) {
                ChecklistType.PreFlight -> PreFlight
                ChecklistType.InFlight -> InFlight
                ChecklistType.PostFlight -> PostFlight
                ChecklistType.Maintenance -> Maintenance
                // A missing SDK type falls back to PreFlight, so toModel always returns a value
                // and never fails on null.
                null -> PreFlight
            }
        }
    }
}
