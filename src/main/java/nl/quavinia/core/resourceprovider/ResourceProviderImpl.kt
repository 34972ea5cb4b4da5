/*
 * Implements the resource interface on an Android Context, using ContextCompat for colors and
 * drawables and TypedValue with the display metrics for dp conversion. The package list is rebuilt
 * from the installed applications on every read.
 */
package nl.quavinia.core.resourceprovider

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import nl.quavinia.data.R
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.data.models.dji_package.DjiPackageInfo

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun getString(resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }

    override fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    override val djiPackageInfoList: List<DjiPackageInfo> get() {
        val pm = context.packageManager

        // Apps for which DjiPackage.getPackage returns null are dropped by mapNotNull. Each kept
        // app takes its label and icon from the PackageManager.
        val djiPackages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            .mapNotNull { appInfo ->
                val packageName = appInfo.packageName
                DjiPackage.getPackage(packageName)?.let { djiPackage ->
                    val name = pm.getApplicationLabel(appInfo).toString()
                    val icon = pm.getApplicationIcon(appInfo.packageName)
                    DjiPackageInfo(
                        label = name,
                        icon = icon,
                        djiPackage = djiPackage
                    )
                }
            }

        val quaviniaPackageInfo = DjiPackageInfo(
            label = getString(R.string.data_dji_package_quavinia),
            icon = getDrawable(nl.quavinia.core.R.drawable.core_ic_quavinia),
            djiPackage = DjiPackage.Quavinia
        )

        // The Quavinia entry, built from bundled resources, is appended last, so the list has at
        // least one element even when no matching package is installed.
        return djiPackages + quaviniaPackageInfo
    }

    override fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    override fun convertDpToPx(dp: Int): Int {
        // applyDimension returns a float that toInt truncates. For example, 10 dp at density 2.625
        // gives 26.25, returned as 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}
