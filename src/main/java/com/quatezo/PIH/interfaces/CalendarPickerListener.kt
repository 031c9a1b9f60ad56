/*
 * Callbacks from a date picker: a tagged range pick, a from-date exceeding the range, dismissal,
 * or a single date.
 */
package com.quatezo.PIH.interfaces

import java.util.Date

interface CalendarPickerListener {

    fun onDatePicked(isFromDate : Boolean, selectedDate : Date,inputTag : String)
    fun isFromDateRangeExceeds(fromDate : Date,inputTag : String)
    fun onCalendarDismissed()
    fun onSingleDatePicked(selectedDate: Date)
}
