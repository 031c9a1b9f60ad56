/*
 * Gathers values the rest of the app reads: the server address, fragment tags compared as plain
 * strings, list kinds, greeting texts, OAuth client parameters, two in-memory timestamps and a set
 * of date formats. Everything lives in one object, so each formatter and each timestamp is a
 * single instance shared by every caller. A time zone set on any formatter, for example utcTZ on
 * utcFormat, stays in force for all later users of that formatter.
 */
package com.quatezo.PIH.configs

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object Constant {

    /**
     * The HR server's one address for the API, the OAuth tokens and the profile images. The system
     * property pih.baseUrl points it elsewhere (the HR server stand-in on this machine).
     */
    val BASE_URL: String
        get() = System.getProperty("pih.baseUrl") ?: "https://api.company.example:7503"

    // Fragment tags for HomeActivityListener.switchFragments
    const val LETTER_REQUEST = "LETTER_REQUEST"
    const val LETTER_REQUEST_CHILD = "LETTER_REQUEST_CHILD"
    const val LETTER_REQUEST_FILTER = "LETTER_REQUEST_FILTER"
    const val LETTER_REQUEST_MASTER = "LETTER_REQUEST_MASTER"
    const val LETTER_SUBMISSION = "LETTER_SUBMISSION"
    /**
     * Unlike its neighbours, this tag's value differs from its name, so compare tags through the
     * constants and never by typing the name as text.
     */
    const val PAY_SLIP = "Payslip"
    const val PAY_SLIP_DETAIL = "PAY_SLIP_DETAIL"
    const val TERMINATION_SUBMISSION = "TERMINATION_SUBMISSION"
    const val TIME_SHEET_DETAIL = "TIME_SHEET_DETAIL"
    const val HOME = "HOME"
    const val MY_INFORMATION = "MY_INFORMATION"
    const val MY_TEAM = "MY_TEAM"
    const val LEAVE = "LEAVE"
    const val TEAM_LEAVE = "TEAM_LEAVE"
    const val EXIT_PERMIT = "EXIT_PERMIT"
    const val TEAM_EXIT_PERMIT = "TEAM_EXIT_PERMIT"
    const val TEAM_LETTER_REQUEST = "TEAM_LETTER_REQUEST"
    const val TIME_SHEET = "TIME_SHEET"
    const val TEAM_TIME_SHEET = "TEAM_TIME_SHEET"
    const val RESIGNATION = "RESIGNATION"
    const val TERMINATION = "TERMINATION"
    const val TEAM_TERMINATION = "TEAM_TERMINATION"
    const val NOTIFICATIONS = "NOTIFICATIONS"
    const val APPROVALS = "APPROVALS"

    // Which list an approval or notification row belongs to
    const val APPLY = "APPLY"
    const val HISTORY = "HISTORY"

    const val GOOD_MORNING = "Good Morning"
    const val GOOD_AFTERNOON = "Good Afternoon"
    const val GOOD_EVENING = "Good Evening"

    // OAuth client of the HR server
    const val OAuthClientId = "pih-mobile"
    const val OAuthClientSecretKey = "pih-mobile-secret"
    /**
     * These are the standard OAuth 2 grant types: password for signing in with the user's
     * credentials, refresh_token for renewing an access token.
     */
    const val oAuthRefreshGrantType = "refresh_token"
    const val oAuthGrantType = "password"
    const val oAuthScope = "pih"

    // Times of the last guarded click and the last token refresh (ms)
    var mLastClickTime: Long = 0
    /**
     * Plain in-memory fields that restart at 0 with every process, so the first check after launch
     * sees no earlier click or refresh.
     */
    var mOAuthRefreshedTime: Long = 0

    val utcTZ: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * The T and Z are quoted literals, so Z is printed and expected as a plain letter, and the
     * zone actually used is whatever zone is set on this formatter.
     */
    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    val requestDateForamt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    /**
     * These three share one pattern but are separate instances, so setting a zone on one leaves
     * the others unchanged.
     */
    val DOB_DATE_FORMATE = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    val leaveDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    val localDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    val localDateFormatCaps = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    val dateStringFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    val tsDateTimeFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
    val tsDetailDateTimeFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
    val notificationTimeStampFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
    val monthStringFormat = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
    val monthViewFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    val dayViewFormat = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH)
    val dayFormat = SimpleDateFormat("d", Locale.ENGLISH)
    /**
     * The ordinal suffix is literal text, so each of these four prints its suffix for any day;
     * choosing the right one for a given day is left to the caller.
     */
    val firstDateTimeFormat = SimpleDateFormat("d'st' MMM yyyy", Locale.ENGLISH)
    val secondDateTimeFormat = SimpleDateFormat("d'nd' MMM yyyy", Locale.ENGLISH)
    val thirdDateTimeFormat = SimpleDateFormat("d'rd' MMM yyyy", Locale.ENGLISH)
    val fourthDateTimeFormat = SimpleDateFormat("d'th' MMM yyyy", Locale.ENGLISH)
    val fileNameDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)

    enum class MenuFlag { POPUP, DIALOG }
}
