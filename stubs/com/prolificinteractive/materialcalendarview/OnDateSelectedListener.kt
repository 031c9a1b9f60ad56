// Stand-in for the material-calendarview library, whose needed version the registry doesn't serve;
// written from the app's callers.
package com.prolificinteractive.materialcalendarview

/** Told when the user taps a day: selected is false when the tap clears the selected day. */
interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
