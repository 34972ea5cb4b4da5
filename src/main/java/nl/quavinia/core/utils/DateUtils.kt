/*
 * Formats nullable Joda DateTime values with fixed patterns and returns an empty string for null.
 * The long variants spell out the month through localized string resources via getFullMonthName.
 * When no Context is given they fall back to the abbreviated dd MMM or numeric patterns.
 * toDateTimeLongString is built from toDateLongString followed by toTimeString.
 */
package nl.quavinia.core.utils

import android.content.Context
import nl.quavinia.core.R
import org.joda.time.DateTime

class DateUtils {

    companion object {
        fun toDateString(date: DateTime?): String = date?.toString("dd-MM-yyyy") ?: ""

        fun toDateTimeString(date: DateTime?): String = date?.toString("dd-MM-yyyy HH:mm") ?: ""

        /**
         * With a Context the result is day, full month name and year, then HH:mm; a null date
         * still gives a single space here, because both parts come back empty.
         */
        fun toDateTimeLongString(date: DateTime?, context: Context?): String =
            if (context == null) {
                toDateTimeString(date)
            } else {
                "${toDateLongString(date, context)} ${toTimeString(date)}"
            }

        fun toTimeString(date: DateTime?): String = date?.toString("HH:mm") ?: ""

        fun toDayMonthString(date: DateTime?): String = date?.toString("dd MMM") ?: ""

        fun toDayMonthYearString(date: DateTime?): String = date?.toString("dd MMM yyyy") ?: ""

        fun toDayMonthLongString(date: DateTime?, context: Context): String =
            if (date == null) "" else "${date.dayOfMonth} ${getFullMonthName(date.monthOfYear, context)}"

        fun toDateLongString(date: DateTime?, context: Context?): String =
            if (context == null) {
                // This fallback drops the year, since the dd MMM pattern carries none.
                toDayMonthString(date)
            } else {
                if (date == null) "" else "${date.dayOfMonth} ${getFullMonthName(date.monthOfYear, context)} ${date.year().asString}"
            }

        /**
         * Compares calendar days by truncating both values to start of day in each value's own
         * zone, so values in different zones can compare unequal even at the same instant.
         */
        fun equalsAtStartOfDay(date1: DateTime, date2: DateTime): Boolean {
            return date1.withTimeAtStartOfDay().isEqual(date2.withTimeAtStartOfDay())
        }

        private fun getFullMonthName(month: Int, context: Context): String {
            return context.getString(
                when (month) {
                    1 -> R.string.core_month_january
                    2 -> R.string.core_month_february
                    3 -> R.string.core_month_march
                    4 -> R.string.core_month_april
                    5 -> R.string.core_month_may
                    6 -> R.string.core_month_june
                    7 -> R.string.core_month_july
                    8 -> R.string.core_month_august
                    9 -> R.string.core_month_september
                    10 -> R.string.core_month_october
                    11 -> R.string.core_month_november
                    else -> R.string.core_month_december
                },
            )
        }
    }
}
