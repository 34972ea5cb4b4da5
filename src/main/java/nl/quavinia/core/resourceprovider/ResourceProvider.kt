/*
 * Puts Android strings, colors, drawables, dp-to-pixel conversion and a list of DJI package
 * entries behind one interface.
 */
package nl.quavinia.core.resourceprovider

import android.graphics.drawable.Drawable
import nl.quavinia.data.models.dji_package.DjiPackageInfo

interface ResourceProvider {
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg args: Any): String
    fun getColor(resId: Int): Int
    fun getDrawable(resId:Int): Drawable?
    fun convertDpToPx(dp: Int): Int
    val djiPackageInfoList: List<DjiPackageInfo>
}
