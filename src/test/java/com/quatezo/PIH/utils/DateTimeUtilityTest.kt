/*
 * Checks DateTimeUtility's conversions under an English locale: ordinal day suffixes for timesheet
 * dates, whole worked hours between two clock times, and parsing and formatting of server, leave
 * and entitlement dates. Inputs that aren't dates are checked as well as real ones, since several
 * screens pass through placeholder text.
 */
package com.quatezo.PIH.utils

import com.quatezo.PIH.configs.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The date rules the leave, timesheet and notification screens rest on, through Constant's formats. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class DateTimeUtilityTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so every test gets its own
     * DateTimeUtility.
     */
    private val utility = DateTimeUtility()

    @Test
    fun timesheetDatesTakeTheirOrdinalFromTheDayOfMonth() {
        assertEquals("1st Mar 2019", utility.getTimeSheetDateTime("2019-03-01T08:00:00Z"))
        // Days 22 and 23 take "nd" and "rd" from their last digit.
        assertEquals("22nd Mar 2019", utility.getTimeSheetDateTime("2019-03-22T08:00:00Z"))
        assertEquals("23rd Mar 2019", utility.getTimeSheetDateTime("2019-03-23T08:00:00Z"))
        // Days 11 and 12 end in 1 and 2 but still take "th", so the suffix rule has to treat the
        // teens before the last digit.
        assertEquals("11th Mar 2019", utility.getTimeSheetDateTime("2019-03-11T08:00:00Z"))
        assertEquals("12th Mar 2019", utility.getTimeSheetDateTime("2019-03-12T08:00:00Z"))
        // Text that isn't a date comes back unchanged.
        assertEquals("pending", utility.getTimeSheetDateTime("pending"))
    }

    @Test
    fun workedHoursAreWholeHoursOrMinusOneWhenBothTimesAreMissing() {
        // 09:30 to 17:45 is 8 h 15 min and comes back as 8, so leftover minutes are dropped.
        assertEquals(8, utility.getTimeDifference("09:30", "17:45"))
        // An out-time before the in-time is on the next day.
        assertEquals(8, utility.getTimeDifference("22:00", "06:00"))
        assertEquals(-1, utility.getTimeDifference("-", "-"))
        // An empty in-time gives -1 even when there is an out-time, while the dash in-time below
        // gives 0, so the two markers are handled differently.
        assertEquals(-1, utility.getTimeDifference("", "17:00"))
        assertEquals(0, utility.getTimeDifference("-", "17:00"))
    }

    @Test
    fun serverDatesBecomeLocalDateStrings() {
        // Empty input returns empty rather than throwing.
        assertEquals("", utility.toLocalDateString(""))
        // Text that isn't a date comes back unchanged, or as no date.
        assertEquals("pending", utility.toLocalDateString("pending"))
        assertEquals("", utility.toLocalDateString1(""))
        assertNull(utility.toLocalDate("pending"))
        // Passing month 1 yields Calendar.JANUARY, so getCalendar takes a one-based month and
        // converts it to Calendar's zero-based field.
        assertEquals(java.util.Calendar.JANUARY, utility.getCalendar(2027, 1, 15, 9, 0).get(java.util.Calendar.MONTH))
        // Leave dates come as day, upper-case month abbreviation and year with dashes, and are
        // shown with spaces and a title-case month.
        assertEquals("15 Mar 2019", utility.toLeaveDateString("15-MAR-2019"))
        // The reverse direction: a Date parsed with Constant.dateStringFormat is written back in
        // the upper-case leave form.
        assertEquals("15-MAR-2019", utility.getEntitlementDateString(dayOf("2019-03-15")))
        assertTrue(utility.isValidDate("2019-03-15T10:00:00Z"))
        // Month 13 is rejected, so the check doesn't roll an overflowing month into the next year.
        assertFalse(utility.isValidDate("2019-13-15T10:00:00Z"))
    }

    /**
     * The parse throws on text it can't read, and !! fails the test if it returns null.
     */
    private fun dayOf(day: String) = Constant.dateStringFormat.parse(day)!!
}
