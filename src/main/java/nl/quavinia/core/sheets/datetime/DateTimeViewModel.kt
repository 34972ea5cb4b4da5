/*
 * Keeps a date-time picker's state: init seeds it once from the given or current DateTime, setTime
 * and setDate patch it, and onDateTimeSelected hands the built DateTime to the stored callback,
 * then emits Dismiss. Before init the callback is a no-op.
 */
package nl.quavinia.core.sheets.datetime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class DateTimeViewModel : ViewModel() {

    private var hasInitFinished = false

    private val _uiState = MutableStateFlow(DateTimePickerUIState())
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<DateTimePickerUIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private var onDateTimeSelected: (DateTime) -> Unit = {}

    fun init(
        dateTimePickerMode: DateTimePickerMode,
        dateTime: DateTime?,
        onDateTimeSelected: (DateTime) -> Unit
    ) {
        // Repeat calls are ignored, keeping the callback and any picked values.
        if (hasInitFinished) return
        val dateTime = dateTime ?: DateTime.now()
        _uiState.value = DateTimePickerUIState(
            dateTimePickerMode,
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            dateTime.dayOfMonth,
            dateTime.monthOfYear,
            dateTime.year
        )
        this.onDateTimeSelected = onDateTimeSelected
        hasInitFinished = true
    }

    fun setTime(hour: Int, mins: Int) {
        _uiState.update {
            it.copy(hour = hour, minutes = mins)
        }
    }

    fun setDate(day: Int, month: Int, year: Int) {
        _uiState.update {
            // Picker months are zero-based; adding MONTH_OFFSET makes 0 January (1) for Joda.
            it.copy(dayOfMonth = day, month = month + MONTH_OFFSET, year = year)
        }
    }

    fun onDateTimeSelected() {
        val dateTime = _uiState.value.toDateTime()
        // A null result reports nothing and leaves the sheet open.
        dateTime?.let {
            onDateTimeSelected.invoke(it)
            dismiss()
        }
    }

    fun dismiss() {
        // emit suspends, so it runs in a coroutine; with no collector the event is lost, as the
        // flow has no replay.
        viewModelScope.launch {
            _uiEvents.emit(DateTimePickerUIEvent.Dismiss)
        }
    }
}
