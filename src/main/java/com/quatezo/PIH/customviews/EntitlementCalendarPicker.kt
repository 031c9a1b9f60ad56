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
 * Calendar picker for the date a leave entitlement balance is read at, opened through
 * CommonMethods.showEntitlementCalendarDatePicker; "initialStartTime" (utc string) marks the
 * current date, the picked one goes to onSingleDatePicked.
 */
class EntitlementCalendarPicker : BaseDialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** The picked date; null until one is picked. */
    var fromDate: Date? = null

    private var listener: CalendarPickerListener? = null

    init {
        layoutId = R.layout.calendar_picker_dialog
    }

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        AppController.appComponent.inject(this)
        fromDate = arguments?.getString("initialStartTime")?.let { dateTimeUtility.convertUtcStringToDate(it) }
        val calendar = v as MaterialCalendarView
        fromDate?.let { calendar.addDecorators(CurrentDayDecorator(context!!, it.toDay())) }
        calendar.setOnDateChangedListener(pickListener {
            fromDate = it
            listener?.onSingleDatePicked(it)
        })
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onCalendarDismissed()
    }
}
