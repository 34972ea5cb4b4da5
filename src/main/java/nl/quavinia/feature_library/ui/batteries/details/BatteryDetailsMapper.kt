/*
 * Turns a battery into the ordered rows of its details list: manufacturer, model and serial, then
 * a blank separator row, then firmware, cycle count and a status row. Each labelled value goes
 * through the base class's formatItemValue, with strings looked up through the inherited
 * resourceProvider. The status row picks its text, colour and background drawable from the
 * battery's airworthiness.
 */
package nl.quavinia.feature_library.ui.batteries.details

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.util.QuaviniaTargetStatus
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsListItem
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsMapper
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsStatusListItem
import nl.quavinia.core.R as CoreR

class BatteryDetailsMapper(resourceProvider: ResourceProvider) :
    DetailsMapper<QuaviniaBattery>(resourceProvider) {

    /**
     * Builds a new list on each call, and the order of the add calls is the order the rows appear
     * on screen.
     */
    override fun mapDetails(item: QuaviniaBattery): List<BaseListItem> {
        val items = mutableListOf<BaseListItem>()

        items.add(
            DetailsListItem(
                title = resourceProvider.getString(R.string.library_details_manufacturer),
                value = formatItemValue(item.manufacturer)
            )
        )

        items.add(
            DetailsListItem(
                title = resourceProvider.getString(R.string.library_details_model),
                value = formatItemValue(item.model)
            )
        )

        items.add(
            DetailsListItem(
                title = resourceProvider.getString(R.string.library_details_serial),
                value = formatItemValue(item.serial)
            )
        )

        // Empty row used as a visual separator
        items.add(DetailsListItem("", "", id = UUID.randomUUID().toString()))

        items.add(
            DetailsListItem(
                title = resourceProvider.getString(R.string.library_details_firmware),
                value = formatItemValue(item.firmwareVersion)
            )
        )

        // The safe call leaves a missing cycle count as null instead of the text "null" before it
        // reaches formatItemValue.
        items.add(
            DetailsListItem(
                title = resourceProvider.getString(R.string.library_details_cycles),
                value = formatItemValue(item.cycles?.toString())
            )
        )

        // This when is an expression with no else branch, so a new QuaviniaTargetStatus value stops
        // this from compiling until a row is added for it.
        items.add(
            when (item.status) {
                // Both branches use the same status title and differ only in value text, text
                // colour and background; airworthy uses the success pair.
                QuaviniaTargetStatus.Airworthy -> DetailsStatusListItem(
                    title = resourceProvider.getString(R.string.library_details_status),
                    value = resourceProvider.getString(CoreR.string.core_airworthy),
                    textColor = CoreR.color.core_success,
                    bgRes = CoreR.drawable.core_bg_status_success
                )
                // Not airworthy uses the danger colour and danger background drawable, so the two
                // states look different.
                QuaviniaTargetStatus.NotAirworthy -> DetailsStatusListItem(
                    title = resourceProvider.getString(R.string.library_details_status),
                    value = resourceProvider.getString(CoreR.string.core_notAirworthy),
                    textColor = CoreR.color.core_danger,
                    bgRes = CoreR.drawable.core_bg_status_danger
                )
            }
        )

        return items
    }
}
