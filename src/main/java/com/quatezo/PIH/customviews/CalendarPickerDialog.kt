package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.utils.DateTimeUtility
import javax.inject.Inject

/**
 * Single-date calendar picker, opened through CommonMethods.showCalendarDatePicker.
 * Declared only for now: its dialog is not built yet.
 */
class CalendarPickerDialog : DialogFragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    private var listener: CalendarPickerListener? = null

    fun setListener(listener: CalendarPickerListener) {
        this.listener = listener
    }
}
