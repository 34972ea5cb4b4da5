/*
 * Turns a QuaviniaDrone into the ordered rows of its details list: labelled text rows for identity
 * and firmware, a blank separator row, a weight row in the user's chosen unit and a coloured
 * status row. Labels and values come from the ResourceProvider held by DetailsMapper, and the
 * order of the list is the order on screen.
 */
package nl.quavinia.feature_library.ui.drones.details

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.convertKgToPounds
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsListItem
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsMapper
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsStatusListItem

/***
 * A [DetailsMapper] implementation to map drone's details
 */
class DroneDetailsMapper(resourceProvider: ResourceProvider) : DetailsMapper<QuaviniaDrone>(resourceProvider) {

    /**
     * Rows are added in display order, and each call builds a new list, so the separator gets a
     * fresh random id every time the details are mapped.
     */
    override fun mapDetails(item: QuaviniaDrone): List<BaseListItem> {
        val details = mutableListOf<BaseListItem>()

        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_manufacturer),
                formatItemValue(item.manufacturer)
            )
        )

        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_model),
                formatItemValue(item.model)
            )
        )

        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_serial),
                formatItemValue(item.serial)
            )
        )

        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_reg),
                formatItemValue(item.registration)
            )
        )

        // Empty row used as a separator, keyed by a random id
        details.add(
            DetailsListItem(
                "",
                "",
                UUID.randomUUID().toString()
            )
        )

        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_firmware),
                formatItemValue(item.firmwareVersion)
            )
        )

        // The unit string is read from the user's setting in UserService when mapping runs, so a
        // changed setting shows only after the details are mapped again.
        val unit = if (UserService.units.isImperial) {
            nl.quavinia.core.R.string.core_unit_weight_lb
        } else {
            nl.quavinia.core.R.string.core_unit_weight_kg
        }

        val weight = item.weight

        // A null weight shows the shared not-available text; otherwise the number from
        // convertKgToPounds is formatted into the chosen unit string.
        details.add(
            DetailsListItem(
                resourceProvider.getString(R.string.library_details_weight),
                if (weight != null) resourceProvider.getString(unit, weight.convertKgToPounds())
                else resourceProvider.getString(nl.quavinia.core.R.string.core_na)
            )
        )

        // Because this when is used as an expression, it must cover every status, so a new
        // QuaviniaTargetStatus value will not compile until it gets its own text, colour and
        // background here.
        val statusItem = when (item.status) {
            QuaviniaTargetStatus.Airworthy -> DetailsStatusListItem(
                resourceProvider.getString(R.string.library_details_status),
                resourceProvider.getString(nl.quavinia.core.R.string.core_airworthy),
                nl.quavinia.core.R.color.core_success,
                nl.quavinia.core.R.drawable.core_bg_status_success
            )
            QuaviniaTargetStatus.NotAirworthy -> DetailsStatusListItem(
                resourceProvider.getString(R.string.library_details_status),
                resourceProvider.getString(nl.quavinia.core.R.string.core_notAirworthy),
                nl.quavinia.core.R.color.core_danger,
                nl.quavinia.core.R.drawable.core_bg_status_danger
            )
        }
        // The status row is always last.
        details.add(statusItem)

        return details
    }

}
