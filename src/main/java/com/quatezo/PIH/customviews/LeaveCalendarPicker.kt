package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import javax.inject.Inject

/**
 * Date-range calendar picker, opened through CommonMethods.showLeaveCalendarDatePicker.
 * Declared only for now: its dialog is not built yet.
 */
class LeaveCalendarPicker : DialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** Start of the range. */
    lateinit var fromDate: Date
    /** End of the range. */
    lateinit var toDate: Date
    /** The day last tapped. */
    lateinit var selectedDate: Date

    private var listener: CalendarPickerListener? = null

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }
}
