@file:JvmName("DateTimeViewModelKt")

package nl.quavinia.core.sheets.datetime

// Shifts the picker's zero-based month to Joda's one-based month.
const val MONTH_OFFSET = 1
