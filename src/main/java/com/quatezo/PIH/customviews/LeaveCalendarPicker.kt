package com.quatezo.PIH.customviews

import android.os.Bundle
import android.view.View
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.CurrentDayDecorator
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import javax.inject.Inject

/** The arguments of a range picker: which end is picked (isFromDate), and the range so far. */
internal fun DateTimeUtility.rangeArgs(isFromDate: Boolean, start: Date?, end: Date?) = Bundle().apply {
    putBoolean("isFromDate", isFromDate)
    start?.let { putString("initialStartTime", getDateTimeString(it)) }
    end?.let { putString("initialEndTime", getDateTimeString(it)) }
}

/**
 * Date picker for one end of a range, opened through CommonMethods.showLeaveCalendarDatePicker.
 * Arguments: "initialStartTime"/"initialEndTime" (utc strings) are the range so far, "isFromDate"
 * (default true) says which end is picked, "inputTag" is handed back. A to date can't precede the
 * from date; a from date after the to date is reported through isFromDateRangeExceeds.
 */
class LeaveCalendarPicker : BaseDialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** Start of the range. */
    lateinit var fromDate: Date
    /** End of the range. */
    lateinit var toDate: Date
    /** The day last tapped. */
    lateinit var selectedDate: Date

    private var listener: CalendarPickerListener? = null

    init {
        layoutId = R.layout.calendar_picker_dialog
    }

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        AppController.appComponent.inject(this)
        val args = arguments!!
        val isFromDate = args.getBoolean("isFromDate", true)
        val tag = args.getString("inputTag") ?: ""
        val from = args.getString("initialStartTime")?.let { dateTimeUtility.convertUtcStringToDate(it) }
        val to = args.getString("initialEndTime")?.let { dateTimeUtility.convertUtcStringToDate(it) }
        from?.let { fromDate = it }
        to?.let { toDate = it }
        val calendar = v as MaterialCalendarView
        if (!isFromDate && from != null) calendar.state().edit().setMinimumDate(from.toDay()).commit()
        ((if (isFromDate) from else to) ?: from ?: to)?.let { calendar.addDecorators(CurrentDayDecorator(context!!, it.toDay())) }
        calendar.setOnDateChangedListener(pickListener {
            selectedDate = it
            if (isFromDate) fromDate = selectedDate else toDate = selectedDate
            listener?.onDatePicked(isFromDate, selectedDate, tag)
            if (!isValidDateRange()) listener?.isFromDateRangeExceeds(fromDate, tag)
        })
    }

    private fun isValidDateRange() = !::fromDate.isInitialized || !::toDate.isInitialized || !toDate.before(fromDate)

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onCalendarDismissed()
    }
}
