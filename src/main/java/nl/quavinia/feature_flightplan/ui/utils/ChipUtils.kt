/*
 * Adds a Context extension that builds a checkable Material Chip from a label. The chip takes its
 * stroke, background and text colours from the module's selector colour resources and its typeface
 * from a shared core font, and it forwards each checked-state change to the caller's lambda.
 */
package nl.quavinia.feature_flightplan.ui.utils

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.chip.Chip

import nl.quavinia.feature_flightplan.R

fun Context.createChoiceChip(label: String, onCheckedChange: (Boolean) -> Unit): Chip {
  return Chip(this).apply {
    text = label
    isCheckable = true
    setChipStrokeColorResource(R.color.chip_border_selector)
    // The 48 passed to withCornerSize is taken as pixels, not dp, so the visible rounding depends
    // on screen density.
    shapeAppearanceModel = shapeAppearanceModel.withCornerSize(48F)
    setChipBackgroundColorResource(R.color.chip_bg_selector)
    setTextColor(ContextCompat.getColorStateList(context, R.color.chip_text_selector))
    typeface = ResourcesCompat.getFont(context, nl.quavinia.core.R.font.poppins_light)
    // Only the new checked state reaches the caller; the chip itself is dropped, so a lambda that
    // needs to know its chip must capture it.
    setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
  }
}
