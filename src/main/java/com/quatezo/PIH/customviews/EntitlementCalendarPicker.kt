package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import javax.inject.Inject

/**
 * Calendar picker for the date a leave entitlement balance is read at, opened through
 * CommonMethods.showEntitlementCalendarDatePicker. Declared only for now: its dialog is not built
 * yet.
 */
class EntitlementCalendarPicker : DialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /** The picked date; null until one is picked. */
    var fromDate: Date? = null

    private var listener: CalendarPickerListener? = null

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }
}
