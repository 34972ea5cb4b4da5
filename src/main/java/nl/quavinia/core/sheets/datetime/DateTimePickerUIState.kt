/*
 * Holds the mode and selected date and time fields, defaulting to 2024-01-01 01:01.
 */
package nl.quavinia.core.sheets.datetime

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class DateTimePickerUIState(
    val dateTimePickerMode: DateTimePickerMode = DateTimePickerMode.DateTime,
    val hour: Int = 1,
    val minutes: Int = 1,
    val dayOfMonth: Int = 1,
    val month: Int = 1,
    val year: Int = 2024,
) {
    /**
     * Parses text built from the fields without zero-padding. toLocalDate and toLocalTime each
     * parse again through here.
     */
    fun toDateTime(): DateTime? {
        return DateTime.parse("$year-$month-${dayOfMonth}T$hour:$minutes")
    }

    fun toLocalDate(): LocalDate? {
        return toDateTime()?.toLocalDate()
    }

    fun toLocalTime(): LocalTime? {
        return toDateTime()?.toLocalTime()
    }
}
