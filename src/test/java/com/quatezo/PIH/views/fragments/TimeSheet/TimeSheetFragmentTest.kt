/*
 * Tests the time sheet: the first-visit guidelines, opening a day's record and punches from the
 * calendar, and reporting a missing punch. It also covers the empty-day message and saving the raw
 * data as a CSV file. Each test signs in, builds MainActivity and switches it to the time sheet
 * before any check. tap drives the MaterialCalendarView through its child views, and openDay waits
 * for the detail fragment that a tapped day replaces the calendar with. The screen is always read
 * fresh from the content container, since it changes between the calendar and the detail.
 */
package com.quatezo.PIH.views.fragments.TimeSheet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.HomePageGuideLine
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.fragments.resignation.dialog
import com.quatezo.PIH.views.fragments.resignation.dialogText
import com.quatezo.PIH.views.fragments.resignation.text
import com.quatezo.PIH.views.guidelines.DownloadGuideline
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TimeSheetFragmentTest : ServerTest() {

    private lateinit var main: MainActivity

    @Before
    fun open() {
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(Constant.TIME_SHEET, null, false, false)
        // Idling commits the fragment switch before any test looks up the screen.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The content container holds the calendar fragment or, after a tap, the day detail.
     */
    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!

    /** The stand-in's record days, latest first: the last 30 days but Fridays. */
    private val recordDays = (1L..30L).map { LocalDate.now().minusDays(it) }.filter { it.dayOfWeek != DayOfWeek.FRIDAY }

    /** Taps the day in the calendar, going back a month first if needed. */
    private fun tap(day: LocalDate) {
        val calendar = screen().view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet)!!
        // Clicks the first child of the calendar's first child to page back one month when the day
        // falls in another month. Only one step is taken here.
        if (day.month != LocalDate.now().month) ((calendar.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        // The third child holds the week rows. All their cells are flattened, and exactly one must
        // show the day number, otherwise single() fails.
        val weeks = calendar.getChildAt(2) as ViewGroup
        (0 until weeks.childCount).flatMap { w -> (weeks.getChildAt(w) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } } }
                .single { it.text.toString() == day.dayOfMonth.toString() }.performClick()
        idle()
    }

    private fun openDay(day: LocalDate): TimeSheetDetailFragment {
        TestServer.waitFor { screen() is TimeSheetFragment && screen().view != null }
        // The short sleep and idle let the calendar settle before it is tapped.
        Thread.sleep(300); idle()
        tap(day)
        TestServer.waitFor { screen() is TimeSheetDetailFragment }
        return screen() as TimeSheetDetailFragment
    }

    /**
     * Number of punch rows in the day detail list.
     */
    private fun punches(detail: TimeSheetDetailFragment) = detail.view!!.findViewById<RecyclerView>(R.id.rvTimeSheet)!!.adapter!!.itemCount

    @Test
    fun theGuidelinesShowOnceThenADaysRecordAndPunchesOpen() {
        // The last HomePageGuideLine is closed first. Only after that is exactly one
        // DownloadGuideline expected.
        main.supportFragmentManager.fragments.filterIsInstance<HomePageGuideLine>().last().view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<DownloadGuideline>().single().view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        idle()
        // With both guidelines closed, the attendance guideline flag must be stored as false.
        assertFalse(PrefManager(main).attendenceGuideline)

        // The latest record day is expected to be complete: in and out times, no remark, two
        // punches and no report card.
        val green = openDay(recordDays[0])
        assertEquals(listOf("08:00", "16:00", "-", "Day Shift", "Finance Office"),
                listOf(R.id.tvInTime, R.id.tvTimeOut, R.id.tvRemarks, R.id.tvShift, R.id.tvAllocation).map { green.text(it) })
        assertEquals(2, punches(green))
        assertEquals(View.GONE, green.view!!.findViewById<View>(R.id.cvReportIT)!!.visibility)
        // navigateBack returns to the calendar so the next day can be tapped.
        main.navigateBack()
        idle()

        // The second record day has only an in punch, so no out time, a remark and a visible
        // report card are expected.
        val red = openDay(recordDays[1])
        assertEquals(listOf("-", "Missing out punch"), listOf(R.id.tvTimeOut, R.id.tvRemarks).map { red.text(it) })
        assertEquals(1, punches(red))
        val report = red.view!!.findViewById<View>(R.id.cvReportIT)!!
        assertEquals(View.VISIBLE, report.visibility)
        report.performClick()
        // Tapping report sends it, and the test waits for the confirmation dialog.
        TestServer.waitFor { red.dialogText() != null }
        assertEquals(main.getString(R.string.ts_error_report_sent), red.dialogText())
    }

    @Test
    fun aDayWithoutARecordSaysSo() {
        // The guideline flag is turned off, so no guideline dialogs are expected while the empty
        // day is checked.
        PrefManager(main).attendenceGuideline = false
        // The first non-Friday 35 to 40 days back lies outside the 30 days that recordDays covers.
        val day = (35L..40L).map { LocalDate.now().minusDays(it) }.first { it.dayOfWeek != DayOfWeek.FRIDAY }
        TestServer.waitFor { screen().view != null }
        Thread.sleep(300); idle()
        // The test pages back itself only when the day is not in last month, and tap then pages
        // back once more. For example, on the 3rd of a month, 35 days back falls two months
        // earlier, so two steps are taken in total.
        if (day.month != LocalDate.now().minusMonths(1).month) {
            val calendar = screen().view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet)!!
            ((calendar.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        }
        tap(day)
        TestServer.waitFor { screen().dialogText() != null }
        assertEquals(main.getString(R.string.ts_empty_date), screen().dialogText())
    }

    @Test
    fun theRawDataIsSavedAsCsvInTheChosenFolder() {
        // Grants storage write permission to the application before the save is attempted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The expected CSV is fetched directly from the server for person 1001 with the session
        // token.
        val csv = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/ords/api/mobile/employee/timesheet/rawdata/csv/?personid=1001")
                .header("Authorization", "Bearer " + com.quatezo.PIH.utils.CommonMethods().sessionManager.token).build()).execute().body()!!.string()
        // The Download folder as the storage volume and as the Downloads provider name it.
        for (tree in listOf("com.android.externalstorage.documents/tree/primary%3ADownload", "com.android.providers.downloads.documents/tree/downloads")) {
            main.findViewById<View>(R.id.iv_right_icon)!!.performClick()
            val chooser = shadowOf(main).nextStartedActivityForResult
            // Fragment request codes carry the fragment's index in the upper 16 bits, so only the
            // low 16 bits are compared with 9999.
            assertEquals(9999, chooser.requestCode and 0xffff)
            // The chosen folder's tree uri is handed to the fragment directly, as the chooser's
            // result would be.
            screen().onActivityResult(9999, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$tree")))
            TestServer.waitFor { screen().dialogText() != null }

            assertEquals(main.getString(R.string.file_download_success), screen().dialogText())
            screen().dialog()!!.dismiss()
            idle()
            // The saved file is found in the external Download folder by its Pih_1001_ prefix.
            // single() fails on zero or several matches, which is why each loop pass deletes its
            // file.
            val file = File(Environment.getExternalStorageDirectory(), "Download").listFiles()!!.single { it.name.startsWith("Pih_1001_") }
            assertEquals(csv, file.readText())
            file.delete()
        }
        // A save that ends after the screen has closed shows nothing.
        val sheet = screen() as TimeSheetFragment
        // Pops every back-stack entry at once, so the time sheet fragment has left the screen
        // before its completion callback is called.
        main.supportFragmentManager.popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        sheet.onComplete(false, "")
    }
}
