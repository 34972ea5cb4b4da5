/*
 * Turns one QuaviniaEquipment into the ordered rows of the details list: labelled text rows for
 * identity, firmware, weight and purchase date, one blank separator row, and a coloured status row
 * at the end. Labels and values come from the ResourceProvider held by the DetailsMapper base, and
 * plain text fields pass through its formatItemValue.
 */
package nl.quavinia.feature_library.ui.equipment.details

import java.util.UUID
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.core.utils.convertKgToPounds
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsListItem
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsMapper
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsStatusListItem

class EquipmentDetailsMapper(resourceProvider: ResourceProvider) : DetailsMapper<QuaviniaEquipment>(resourceProvider) {

    /**
     * Returns a new mutable list on each call, and the order of the add calls is the display
     * order.
     */
    override fun mapDetails(item: QuaviniaEquipment) = mutableListOf<BaseListItem>().apply {
        // regular
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_manufacturer), formatItemValue(item.manufacturer)))
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_model), formatItemValue(item.model)))
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_serial), formatItemValue(item.serial)))
        // separator
        add(DetailsListItem("", "", UUID.randomUUID().toString()))
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_firmware), formatItemValue(item.firmwareVersion)))
        // weight
        val unitResource = if (UserService.units.isImperial) {
            nl.quavinia.core.R.string.core_unit_weight_lb
        } else {
            nl.quavinia.core.R.string.core_unit_weight_kg
        }
        // A null weight yields the not-available string instead of a number, so the weight row is
        // added in every case.
        val weightString = item.weight?.let { resourceProvider.getString(unitResource, it.convertKgToPounds()) } ?: resourceProvider.getString(nl.quavinia.core.R.string.core_na)
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_weight), weightString))
        // purchase date
        add(DetailsListItem(resourceProvider.getString(R.string.library_details_purchase), formatItemValue(DateUtils.toDateString(item.purchaseDate))))

        //status item
        val statusItem = when (item.status) {
            // This when has no else branch, so a new QuaviniaTargetStatus value will not compile
            // until it gets a row here.
            QuaviniaTargetStatus.Airworthy -> DetailsStatusListItem(
                resourceProvider.getString(R.string.library_details_status),
                resourceProvider.getString(nl.quavinia.core.R.string.core_airworthy),
                nl.quavinia.core.R.color.core_success,
                nl.quavinia.core.R.drawable.core_bg_status_success,
            )
            // NotAirworthy gets the danger colour and background, while Airworthy gets the success
            // pair.
            QuaviniaTargetStatus.NotAirworthy -> DetailsStatusListItem(
                resourceProvider.getString(R.string.library_details_status),
                resourceProvider.getString(nl.quavinia.core.R.string.core_notAirworthy),
                nl.quavinia.core.R.color.core_danger,
                nl.quavinia.core.R.drawable.core_bg_status_danger,
            )

        }
        // Added last, so the status row always ends the list.
        add(statusItem)
    }

}
