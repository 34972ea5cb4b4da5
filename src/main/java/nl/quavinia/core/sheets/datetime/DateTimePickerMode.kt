/*
 * Picker modes: DateTime shows both spinners, Date hides time, Time hides date.
 */
package nl.quavinia.core.sheets.datetime

enum class DateTimePickerMode {
    DateTime,
    Date,
    Time
}
