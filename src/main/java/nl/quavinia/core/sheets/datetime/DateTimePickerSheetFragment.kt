/*
 * Bottom sheet that lets the user pick a date, a time or both, and hands the result to a callback.
 * newInstance stores the mode, starting value and callback in fields. initViews passes them to
 * DateTimeViewModel.init and wires the close and done buttons to the view model. bindViews
 * collects the view model's state, rebuilding both spinners and their visibility on each emission,
 * and closes the sheet on a Dismiss event. Spinner changes flow back through setTime and setDate,
 * so the view model holds the current selection.
 */
package nl.quavinia.core.sheets.datetime

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import nl.quavinia.core.R
import nl.quavinia.core.databinding.CoreDatetimePickerSheetBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateTimePickerSheetFragment :
    BaseSheetFragment(layoutRes = R.layout.core_datetime_picker_sheet) {
    /**
     * Set by newInstance and read once in initViews, as are the callback and mode fields below.
     */
    private var initDateTime: DateTime? = null
    private val binding: CoreDatetimePickerSheetBinding by viewBinding()
    private val viewModel: DateTimeViewModel by viewModel()
    private var initOnDateTimeSelected: (DateTime) -> Unit = {}
    private var initDateTimePickerMode: DateTimePickerMode = DateTimePickerMode.DateTime

    override val classTag: String
        get() = DateTimePickerSheetFragment::class.simpleName.toString()

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()

        viewModel.init(
            dateTimePickerMode = initDateTimePickerMode,
            dateTime = initDateTime,
            onDateTimeSelected = initOnDateTimeSelected,
        )

        // The sheet closes only when a Dismiss event reaches bindViews, not directly here.
        binding.btnClose.setOnClickListener {
            viewModel.dismiss()
        }
        binding.btnDone.setOnClickListener {
            viewModel.onDateTimeSelected()
        }
    }

    /**
     * DateTime shows both groups, Date hides the time group and Time hides the date group.
     */
    private fun setupPickerMode(dateTimePickerMode: DateTimePickerMode) {
        binding.gTime.visibility =
            if (dateTimePickerMode != DateTimePickerMode.Date) View.VISIBLE else View.GONE
        binding.gDate.visibility =
            if (dateTimePickerMode == DateTimePickerMode.Time) View.GONE else View.VISIBLE
    }

    /**
     * Seeds a 24-hour spinner from initialTime, or from the spinner's own current values when it
     * is null. It reports the seed and every later change to the view model.
     */
    private fun setupTimePicker(
        initialTime: LocalTime?,
    ) {
        val timePicker = binding.tpSpinner

        timePicker.setIs24HourView(true)
        val (hour, minute) = if (initialTime != null) {
            initialTime.hourOfDay to initialTime.minuteOfHour
        } else {
            val (currHour, currMinute) =
                timePicker.currentHour to timePicker.currentMinute
            currHour to currMinute
        }
        viewModel.setTime(hour, minute)
        timePicker.currentHour = hour
        timePicker.currentMinute = minute
        timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            viewModel.setTime(hourOfDay, minute)
        }
    }

    /**
     * Seeds the date spinner from initialDate or, when null, from today's Calendar date. It
     * reports the seed and each later change to the view model.
     */
    private fun setupDatePicker(
        initialDate: LocalDate?,
    ) {
        Calendar.getInstance().apply { setTimeInMillis(System.currentTimeMillis()) }

        val datePicker = binding.dpSpinner

        // DatePicker months are zero-based, Joda months are one-based
        val (year, month, dayOfMonth) = if (initialDate != null) {
            // For example, a Joda date in March (month 3) gives month 2 here.
            Triple(initialDate.year, initialDate.monthOfYear - 1, initialDate.dayOfMonth)
        } else {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

            Triple(year, month, dayOfMonth)
        }

        // Arguments go day, month, year, and month stays zero-based as the spinner uses it.
        viewModel.setDate(dayOfMonth, month, year)
        datePicker.init(year, month, dayOfMonth) { _, y, m, d ->
            viewModel.setDate(d, m, y)
        }
    }

    override fun bindViews() {
        super.bindViews()
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                DateTimePickerUIEvent.Dismiss -> {
                    dismiss()
                }
            }
        }
        // Every state emission re-seeds both spinners and reapplies the mode.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            setupDatePicker(state.toLocalDate())
            setupTimePicker(state.toLocalTime())
            setupPickerMode(state.dateTimePickerMode)
        }
    }

    companion object {
        /**
         * The mode has a default but the two parameters after it do not, so a caller that omits
         * the mode must pass defaultDateTime and onDateTimeSelected by name.
         */
        fun newInstance(
            dateTimePickerMode: DateTimePickerMode = DateTimePickerMode.DateTime,
            defaultDateTime: DateTime?,
            onDateTimeSelected: (DateTime) -> Unit,
        ) = DateTimePickerSheetFragment().apply {
            this.initDateTimePickerMode = dateTimePickerMode
            this.initDateTime = defaultDateTime
            this.initOnDateTimeSelected = onDateTimeSelected
        }
    }
}
