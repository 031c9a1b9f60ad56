package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import javax.inject.Inject

/**
 * Date-range picker of the leave history filter, opened through
 * CommonMethods.showLeaveFilterCalendarDatePicker. Declared only for now: its dialog is not built
 * yet.
 */
class LeaveFilterCalendarPicker : DialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** Start of the range; null until picked. */
    var fromDate: Date? = null
    /** End of the range; null until picked. */
    var toDate: Date? = null
    /** The day last tapped; null until one is tapped. */
    var selectedDate: Date? = null

    private var listener: CalendarPickerListener? = null

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }
}
