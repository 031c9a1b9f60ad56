/*
 * Converts between epoch milliseconds, Date values and date text in many layouts, moving times
 * between UTC and the device zone. The parse helpers wrap the shared SimpleDateFormat objects in
 * Constant and give null on a ParseException. The to...String methods parse with one of them,
 * shift the result with toLocalTime, and format with Constant.localDateFormat, handing back the
 * input text when parsing fails. Zone shifts add the difference from getTimeZoneOffset to the
 * millisecond value rather than set a formatter's zone. Several methods assign a zone or leniency
 * to a shared Constant formatter, and that setting stays for every later call in this class that
 * uses the same formatter.
 */
package com.quatezo.PIH.utils

import android.text.TextUtils
import android.util.Log

import com.quatezo.PIH.configs.Constant

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Has no fields, so each method works only from its arguments, the device default zone and the
 * formatters in Constant.
 */
class DateTimeUtility {

    /**
     * Reads time as a UTC wall-clock value and adds the offset of to at that instant; with to at
     * +3h, 0 becomes 10,800,000.
     */
    fun toLocalTime(time: Long, to: TimeZone): Long {
        return convertTime(time, Constant.utcTZ, to)
    }

    /**
     * Subtracts the offset of from; with from at +3h, 10,800,000 becomes 0. Both offsets are read
     * at the value given, so near a daylight-saving change toUTC(toLocalTime(t)) can differ from t
     * by that change.
     */
    fun toUTC(time: Long, from: TimeZone): Long {
        return convertTime(time, from, Constant.utcTZ)
    }

    /**
     * The result is not the same instant: 12:00 read in from becomes a value that reads 15:00 in
     * from when to is three hours ahead of it.
     */
    fun convertTime(time: Long, from: TimeZone, to: TimeZone): Long {
        val offset = getTimeZoneOffset(time, from, to)
        return time + offset
    }

    // Shift in milliseconds (to-offset minus from-offset) at the given time
    private fun getTimeZoneOffset(time: Long, from: TimeZone, to: TimeZone): Long {
        // TimeZone.getOffset(long) includes any daylight-saving shift in force at that instant.
        val fromZone = from.getOffset(time)
        val toZone = to.getOffset(time)
        // Both branches reduce to toZone - fromZone. From +3h to -5h: uToZone is 18,000,000 and
        // the result is -(10,800,000 + 18,000,000) = -28,800,000. From -5h to +3h the else branch
        // gives 10,800,000 + 18,000,000.
        val difference = if (fromZone >= 0) {
            val uToZone = if (toZone > 0) toZone * -1 else Math.abs(toZone)
            (fromZone + uToZone) * -1
        } else {
            val uToZone = if (toZone <= 0) Math.abs(toZone) * -1 else toZone
            uToZone + Math.abs(fromZone)
        }
        return difference.toLong()
    }

    fun getCalendar(year: Int, month: Int, day: Int, hour: Int, minutes: Int): Calendar {
        // Starts from the current time, so any field not set keeps today's value; seconds and
        // milliseconds are never cleared.
        val cal = Calendar.getInstance()
        // Passing 0 for year, month or day, or -1 for hour or minutes, keeps the current value. A
        // default Calendar is lenient, so day 31 in a 30-day month rolls into the next month.
        if (year > 0) {
            cal.set(Calendar.YEAR, year)
        }
        // The month counts from 1, so 1 is January; Calendar.MONTH counts from 0.
        if (month > 0) {
            cal.set(Calendar.MONTH, month - 1)
        }
        if (day > 0) {
            cal.set(Calendar.DATE, day)
        }
        if (hour >= 0) {
            cal.set(Calendar.HOUR_OF_DAY, hour)
        }
        if (minutes >= 0) {
            cal.set(Calendar.MINUTE, minutes)
        }
        return cal
    }

    fun converLeavetoDate(stringDate: String): Date? {
        var date: Date? = null
        try {
            // Parses with DOB_DATE_FORMATE; any ParseException leaves date null.
            date = Constant.DOB_DATE_FORMATE.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun convertUtcStringToDate(stringDate: String): Date? {
        var date: Date? = null
        try {
            // Uses the same shared utcFormat as convertStringToDate, so both give the same result
            // for the same text.
            date = Constant.utcFormat.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun convertUtcWithoutTStringToDate(stringDate: String): Date? {
        var date: Date? = null
        try {
            // Uses requestDateForamt, the format also used by convertRequestDateFormat and
            // convertDateTimeForamt.
            date = Constant.requestDateForamt.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun convertRequestDateFormat(stringDate: String): Date? {
        var date: Date? = null
        try {
            date = Constant.requestDateForamt.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun convertStringToDate(stringDate: String): Date? {
        var date: Date? = null
        try {
            date = Constant.utcFormat.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun converLeaveDate(stringDate: String): Date? {
        var date: Date? = null
        try {
            // Uses leaveDateFormat, a different format from the one used by converLeavetoDate.
            date = Constant.leaveDateFormat.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun toLocalDate(utcDateString: String): Date? {
        val calendar = Calendar.getInstance()
        // Text that isn't a UTC date gives no date, as convertUtcStringToDate does.
        calendar.time = convertUtcStringToDate(utcDateString) ?: return null
        // calendar.timeZone is the device default from getInstance(), so the shift is from UTC to
        // the device zone at the parsed instant.
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return calendar.time
    }

    fun toLocalDateString(utcDateString: String): String {
        // Empty text gives an empty string, not the input returned as-is.
        if (TextUtils.isEmpty(utcDateString))
            return ""

        val calendar = Calendar.getInstance()
        // Text that isn't a date comes back unchanged.
        calendar.time = convertUtcStringToDate(utcDateString) ?: return utcDateString
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return Constant.localDateFormat.format(calendar.time)
    }

    fun toLocalDateStringWithoutTimeZone(utcDateString: String): String {
        if (TextUtils.isEmpty(utcDateString))
            return ""

        val calendar = Calendar.getInstance()
        // Text that isn't a date comes back unchanged.
        calendar.time = convertUtcWithoutTStringToDate(utcDateString) ?: return utcDateString
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return Constant.localDateFormat.format(calendar.time)
    }

    fun toLeaveDateString(utcDateString: String): String {
        if (TextUtils.isEmpty(utcDateString))
            return ""

        val calendar = Calendar.getInstance()
        // Text that isn't a date comes back unchanged.
        calendar.time = converLeavetoDate(utcDateString) ?: return utcDateString
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return Constant.localDateFormat.format(calendar.time)
    }

    /*
    * Convert a request-format UTC date string to a local date string
    */
    fun toLocalDateStringRequest(utcDateString: String): String {
        if (TextUtils.isEmpty(utcDateString))
            return ""

        val calendar = Calendar.getInstance()
        // Text that isn't a date comes back unchanged.
        calendar.time = convertRequestDateFormat(utcDateString) ?: return utcDateString
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return Constant.localDateFormat.format(calendar.time)
    }

    fun toUtcString(localDate: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = localDate
        // The offset is read at the local value, and the shifted value is then formatted with
        // utcFormat in whatever zone that formatter holds.
        calendar.timeInMillis = toUTC(calendar.timeInMillis, calendar.timeZone)
        return getDateTimeString(calendar.time)
    }

    fun getDateTimeString(date: Date): String {
        return Constant.utcFormat.format(date)
    }

    fun getDateString(date: Date): String {
        return Constant.localDateFormat.format(date)
    }

    fun getTSCurrentDateString(date: Date): String {
        return Constant.tsDateTimeFormat.format(date)
    }

    fun getLeaveDateString(date: Date): String {
        return Constant.dateStringFormat.format(date)
    }

    fun getEntitlementDateString(date: Date): String {
        // toUpperCase() without arguments uses the device locale for case mapping.
        return Constant.localDateFormatCaps.format(date).toUpperCase()
    }

    fun getEntitlementDateStringLower(date: Date): String {
        return Constant.localDateFormatCaps.format(date)
    }

    fun getUTCTime(time: Date): String {
        try {
            val tz = TimeZone.getTimeZone("UTC")
            // A new formatter on each call leaves the shared Constant formats untouched, and
            // Locale.ENGLISH keeps digits independent of the device language.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.ENGLISH)// Quoted "Z" to indicate UTC, no timezone offset
            df.timeZone = tz
            return df.format(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only when building or formatting throws.
        return ""
    }

    /*
    * Returns -1 if either time is empty or both are "-", else number of hrs (0 if not computable).
     */
    fun getTimeDifference(inTime: String, outTime: String): Int {
        var diffHours: Long = 0
        // One side "-" and the other a time passes this test but not the next, so ("-", "10:00")
        // gives 0, while ("", "10:00") or ("-", "-") gives -1.
        if (!TextUtils.isEmpty(inTime) && !TextUtils.isEmpty(outTime) && (inTime != "-" || outTime != "-")) {

            if (inTime != "-" && outTime != "-") {
                try {
                    val fromTime = Constant.timeFormat.parse(inTime)
                    val toTime = Constant.timeFormat.parse(outTime)
                    if (fromTime !=null && toTime != null){
                        val diff = toTime.time - fromTime.time
                        // Whole hours only, with the remainder cut off, within 0..23. An out-time
                        // before the in-time is on the next day. Example: 09:30 to 17:45 gives 8;
                        // 22:00 to 06:00 gives 8.
                        diffHours = (diff / (60 * 60 * 1000) % 24 + 24) % 24
                        // Logs each computed value at error level.
                        Log.e(" Diff Hrs ", diffHours.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else {
            diffHours = -1
        }
        return diffHours.toInt()
    }

    fun getMonthViewTitle(utcDateString: String): String {
        var title = utcDateString
        try {
            // Any failure, parse or otherwise, leaves title as the input text.
            val fromDate = Constant.monthStringFormat.parse(utcDateString)
            val calendar = Calendar.getInstance()
            calendar.time = fromDate
            // The shift is from UTC to the device zone, as in toLocalDate.
            calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
            title = Constant.monthViewFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return title
    }

    fun getDayViewTitle(utcDateString: String): String {
        var title = utcDateString
        try {
            val fromDate = Constant.dateStringFormat.parse(utcDateString)
            val calendar = Calendar.getInstance()
            calendar.time = fromDate
            calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
            // Formats with dayViewFormat, which getEnlargeViewTitle also uses for text parsed with
            // utcFormat.
            title = Constant.dayViewFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return title
    }

    fun getEnlargeViewTitle(utcDateString: String): String {
        var title = utcDateString
        try {
            val fromDate = Constant.utcFormat.parse(utcDateString)
            val calendar = Calendar.getInstance()
            calendar.time = fromDate
            calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
            title = Constant.dayViewFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return title
    }

    fun getNotificationDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // The quoted Z is matched only as text; the zone comes from Asia/Riyadh, so a time
            // written as 12:00:00Z is read as 12:00 Riyadh time.
            fromDateFormat.timeZone = TimeZone.getTimeZone("Asia/Riyadh")
            val date = fromDateFormat.parse(utcDateString)
            val finalDateFormat = Constant.notificationTimeStampFormat
            // Sets the zone on the shared notificationTimeStampFormat, so it stays on the device
            // zone after this call.
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            // Normalise the am/pm marker to lower case without dots
            try {
                // Dotted markers are replaced before the upper-case ones, so "5:30 p.m." becomes
                // "5:30 pm" and "5:30 PM" also becomes "5:30 pm".
                return finalDate.replace("a.m.", "am").replace("p.m.", "pm").replace("PM", "pm").replace("AM", "am")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return finalDate

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun getNotifyTerminationDate(dateString: String): String {
        try {
            // MMM is parsed in the device locale, so month names must be written in the device
            // language.
            val fromDateFormat = SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault())
            val date = fromDateFormat.parse(dateString)
            val finalDateFormat = Constant.localDateFormat
            // Assigns the device zone to the shared localDateFormat, which every to...String
            // method here formats with afterwards.
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateString
    }

    fun getNotifyReviewDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            // Reads the text as Asia/Riyadh wall-clock time before formatting it in the device
            // zone.
            fromDateFormat.timeZone = TimeZone.getTimeZone("Asia/Riyadh")
            val date = fromDateFormat.parse(utcDateString)
            val finalDateFormat = Constant.localDateFormat
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun getTSDetailDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
            // As above, the input is read as Asia/Riyadh time.
            fromDateFormat.timeZone = TimeZone.getTimeZone("Asia/Riyadh")
            val date = fromDateFormat.parse(utcDateString)
            val finalDateFormat = Constant.tsDetailDateTimeFormat
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun getTSDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // Here the input is read as true UTC, unlike the notification parsers.
            fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = fromDateFormat.parse(utcDateString)
            val finalDateFormat = Constant.utcFormat
            // Assigns the device zone to the shared utcFormat; later parses and formats through
            // it, including convertUtcStringToDate, getDateTimeString and isValidDate, then use
            // that zone.
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun getDateTimeFromLocalDate(dateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The date is read as midnight in the device zone.
            fromDateFormat.timeZone = Calendar.getInstance().timeZone
            val date = fromDateFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The output uses utcFormat in whichever zone it currently holds.
            val finalDateFormat = Constant.utcFormat
            fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val finalDate = finalDateFormat.format(calendar.time)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dateString
    }

    fun getDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = fromDateFormat.parse(utcDateString)
            val finalDateFormat = Constant.tsDateTimeFormat
            // Also changes the shared tsDateTimeFormat zone to the device zone.
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun getTimeSheetDateTime(utcDateString: String): String {
        try {
            val fromDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = fromDateFormat.parse(utcDateString)
            val calendar = Calendar.getInstance()
            calendar.time = date

            // The day text comes from dayFormat in that formatter's own zone, which picks the
            // output format below.
            val dateStr = Constant.dayFormat.format(calendar.time)

            // Days ending in 1, 21 or 31 take the first format, 2 or 22 the second, and 3 or 23
            // the third. Days 11, 12 and 13, and every other day, fall to the fourth.
            val finalDateFormat = if (dateStr.endsWith("1") && !dateStr.endsWith("11")) {
                Constant.firstDateTimeFormat

            } else if (dateStr.endsWith("2") && !dateStr.endsWith("12")) {
                Constant.secondDateTimeFormat
            } else if (dateStr.endsWith("3") && !dateStr.endsWith("13")) {
                Constant.thirdDateTimeFormat
            } else {
                Constant.fourthDateTimeFormat
            }

            // Sets the chosen shared formatter to the device zone, and that setting stays for
            // later calls.
            finalDateFormat.timeZone = Calendar.getInstance().timeZone
            val finalDate = finalDateFormat.format(date)
            return finalDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return utcDateString
    }

    fun isValidDate(date: String): Boolean {
        try {
            val sdf = Constant.utcFormat
            // The change to strict parsing stays on the shared utcFormat for every later caller.
            sdf.isLenient = false
            // DateFormat.parse(String) may stop before the end of the text, so trailing characters
            // after a matching prefix do not make the date invalid.
            sdf.parse(date)
        } catch (e: ParseException) {
            return false
        }

        return true
    }

    fun getDateFromMilliSec(milliSeconds: Long, dateFormat: SimpleDateFormat): String {
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        // The Calendar's zone plays no part; the output zone is whatever dateFormat holds.
        return dateFormat.format(calendar.time)
    }

    fun toLocalDateString1(utcDateString: String): String {
        val calendar = Calendar.getInstance()
        // Text that isn't a date comes back unchanged.
        calendar.time = convertDateTimeForamt(utcDateString) ?: return utcDateString
        calendar.timeInMillis = toLocalTime(calendar.timeInMillis, calendar.timeZone)
        return Constant.localDateFormat.format(calendar.time)
    }

    fun convertDateTimeForamt(stringDate: String): Date? {
        var date: Date? = null
        try {
            date = Constant.requestDateForamt.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun isDateBeforethan(startDate: Date):Boolean {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        // Clearing the time fields makes the comparison by calendar day in the device zone.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        startCalendar.set(Calendar.MILLISECOND, 0)

        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        // A date earlier today gives false; only dates on a previous day give true.
        return startCalendar.before(todayCalendar)
    }
}
