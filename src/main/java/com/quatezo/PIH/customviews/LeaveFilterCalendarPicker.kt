/*
 * Reads from the arguments the range so far and which end is being picked, sets the calendar's
 * bounds and marks a day. On a tap, it stores the day in that end, reports onDatePicked, and
 * reports isFromDateRangeExceeds with fromDate when the to date now falls before it. A cancel
 * reports onCalendarDismissed; a pick closes the dialog without it.
 */
package com.quatezo.PIH.customviews

import android.view.View
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.CurrentDayDecorator
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import javax.inject.Inject

/**
 * Date-range picker of the leave history filter, opened through
 * CommonMethods.showLeaveFilterCalendarDatePicker; same arguments as LeaveCalendarPicker.
 */
class LeaveFilterCalendarPicker : BaseDialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** Start of the range; null until picked. */
    var fromDate: Date? = null
    /** End of the range; null until picked. */
    var toDate: Date? = null
    /** The day last tapped; null until one is tapped. */
    var selectedDate: Date? = null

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
        // When "isFromDate" is absent, the from end is the one picked.
        val isFromDate = args.getBoolean("isFromDate", true)
        val tag = args.getString("inputTag") ?: ""
        fromDate = args.getString("initialStartTime")?.let { dateTimeUtility.convertUtcStringToDate(it) }
        toDate = args.getString("initialEndTime")?.let { dateTimeUtility.convertUtcStringToDate(it) }
        val calendar = v as MaterialCalendarView
        // When the to end is being picked, days before the from date can't be tapped.
        if (!isFromDate) fromDate?.let { calendar.state().edit().setMinimumDate(it.toDay()).commit() }
        ((if (isFromDate) fromDate else toDate) ?: fromDate ?: toDate)?.let { calendar.addDecorators(CurrentDayDecorator(context!!, it.toDay())) }
        calendar.setOnDateChangedListener(pickListener {
            selectedDate = it
            if (isFromDate) fromDate = it else toDate = it
            listener?.onDatePicked(isFromDate, it, tag)
            if (!isValidDateRange()) listener?.isFromDateRangeExceeds(fromDate!!, tag)
        })
    }

    /**
     * Only a set toDate strictly before a set fromDate is invalid. A from date on the 15th with a
     * to date on the 12th fails, equal days pass, and a missing end passes, so fromDate is
     * non-null whenever this check fails.
     */
    private fun isValidDateRange() = fromDate == null || toDate?.before(fromDate) != true

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onCalendarDismissed()
    }
}
