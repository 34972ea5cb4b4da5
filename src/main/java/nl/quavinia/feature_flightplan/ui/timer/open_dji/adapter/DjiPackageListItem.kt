/*
 * Pairs a DjiPackage with a row's title and nullable icon; id defaults to the title, so
 * same-titled items share it.
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji.adapter

import android.graphics.drawable.Drawable
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.dji_package.DjiPackage

data class DjiPackageListItem(
    val title: String = "",
    val icon: Drawable?,
    val djiPackage: DjiPackage,
    override val id: String = title
) : BaseListItem
