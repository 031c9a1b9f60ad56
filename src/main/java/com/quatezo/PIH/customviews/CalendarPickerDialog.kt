/*
 * Shows a MaterialCalendarView as the dialog's whole content. A tap that selects a day becomes the
 * start of that day in the device zone; it is passed to onSingleDatePicked and the dialog closes,
 * while a cancel reports onCalendarDismissed. The file also holds toDate, toDay and pickListener,
 * which the other calendar pickers use the same way.
 */
package com.quatezo.PIH.customviews

import android.view.View
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.DateTimeUtility
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Single-date calendar picker, opened through CommonMethods.showCalendarDatePicker.
 */
class CalendarPickerDialog : BaseDialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    private var listener: CalendarPickerListener? = null

    init {
        layoutId = R.layout.calendar_picker_dialog
    }

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        // Injection happens here, inside onCreateView, so dateTimeUtility can't be used before the
        // view is built.
        AppController.appComponent.inject(this)
        (v as MaterialCalendarView).setOnDateChangedListener(pickListener { listener?.onSingleDatePicked(it) })
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // A pick closes the dialog through dismiss, not cancel, so it doesn't report
        // onCalendarDismissed.
        listener?.onCalendarDismissed()
    }
}

/** Turns a calendar day into the start of that day in the device's zone. */
internal fun CalendarDay.toDate(): Date = Calendar.getInstance().apply { clear(); set(date.year, date.monthValue - 1, date.dayOfMonth) }.time

/**
 * Calendar months count from 0 and CalendarDay months count from 1, hence the +1: MONTH 0 becomes
 * month 1. The time of day is dropped.
 */
internal fun Date.toDay(): CalendarDay = Calendar.getInstance().let {
    it.time = this
    CalendarDay.from(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
}

/** A tap on a day hands the day to picked and closes the dialog. */
internal fun android.support.v4.app.DialogFragment.pickListener(picked: (Date) -> Unit) = object : OnDateSelectedListener {
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        if (selected) {
            picked(date.toDate())
            dismiss()
        }
    }
}
