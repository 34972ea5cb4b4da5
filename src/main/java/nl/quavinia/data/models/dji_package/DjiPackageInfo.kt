/*
 * Pairs a display label and optional icon with its DjiPackage entry.
 */
package nl.quavinia.data.models.dji_package

import android.graphics.drawable.Drawable

data class DjiPackageInfo(
	val label: String,
	val icon: Drawable?,
	val djiPackage: DjiPackage
)
