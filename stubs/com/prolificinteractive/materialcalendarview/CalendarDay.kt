// Stand-in for the material-calendarview library, whose needed version the registry doesn't serve;
// written from the app's callers.
package com.prolificinteractive.materialcalendarview

import org.threeten.bp.LocalDate

/** One calendar day; months run 1 to 12. Equal days compare equal, so sets and lists find them. */
class CalendarDay private constructor(val date: LocalDate) {

    override fun equals(other: Any?) = other is CalendarDay && other.date == date

    override fun hashCode() = date.hashCode()

    override fun toString() = "CalendarDay{$date}"

    companion object {
        @JvmStatic
        fun from(year: Int, month: Int, day: Int) = CalendarDay(LocalDate.of(year, month, day))

        @JvmStatic
        fun from(date: LocalDate) = CalendarDay(date)
    }
}
