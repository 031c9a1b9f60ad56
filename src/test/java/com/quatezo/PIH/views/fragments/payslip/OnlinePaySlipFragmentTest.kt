/*
 * Robolectric test that signs in an employee and opens the payslip tile from the home grid. It
 * moves from the year spinner and month grid to one month's details and then to the printable
 * page. The years, the months that have a payslip and the detail figures all come from the server
 * fixture. The main looper is idled after each click so fragment changes are attached before the
 * next lookup.
 */
package com.quatezo.PIH.views.fragments.payslip

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.payslip.detailPaySlip.OnlinePaySlipDetailFragment
import com.quatezo.PIH.views.fragments.resignation.text
import com.quatezo.PIH.views.guidelines.PayslipDateGuideline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlinePaySlipFragmentTest : ServerTest() {

    @Before
    fun signIn() {
        // Clears the class-level flag so state from an earlier test does not carry over.
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lays out the grid so all twelve month cells exist, then keeps the enabled ones, which are
     * the months that have a payslip.
     */
    private fun months(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.acb_data)!! }.filter { it.isEnabled }.map { it.text.toString() }
    }

    @Test
    fun theYearsThenTheMonthsWithAPayslipThenAMonthsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as HomePageFragment).onGriditemChoosed("PAYSLIP")
        idle()
        // Two guideline overlays appear one after the other. single() checks that only one is up
        // at a time, and each is closed with its own button.
        repeat(2) {
            main.supportFragmentManager.fragments.filterIsInstance<PayslipDateGuideline>().single().view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
            idle()
        }
        assertTrue(main.supportFragmentManager.fragments.none { it is PayslipDateGuideline })
        val payslip = main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as OnlinePaySlipFragment
        assertEquals("Payslip", main.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val year = payslip.view!!.findViewById<Spinner>(R.id.acsRequestedYear)!!
        val list = payslip.view!!.findViewById<RecyclerView>(R.id.rv_month)!!
        // The year list and the twelve month cells both load asynchronously, so the test waits for
        // both.
        TestServer.waitFor { year.adapter.count == 2 && list.adapter!!.itemCount == 12 }
        // Years are listed newest first.
        assertEquals(listOf("2026", "2025"), (0..1).map { year.getItemAtPosition(it).let { it as com.quatezo.PIH.model.payslip.Item }.effectiveDate })
        assertEquals(listOf("January", "February"), months(list))
        // Selecting the second year reloads the grid with that year's months that have a payslip.
        year.setSelection(1)
        TestServer.waitFor { months(list) == listOf("November", "December") }

        // Child 11 is the twelfth cell; the cells are laid out in calendar order, so it is the
        // last month of the selected year.
        list.getChildAt(11).performClick()
        idle()
        val detail = main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as OnlinePaySlipDetailFragment
        TestServer.waitFor { detail.text(R.id.actvName) == "Ahmed Ali" }
        // The detail screen keeps the same toolbar title as the payslip screen.
        assertEquals("Payslip", main.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(listOf("31-Dec-2025", "8,000.00", "11,450.00", "1,280.00", "10,170.00", "10,170.00", "Al Rajhi Bank"),
                listOf(R.id.actvMonth, R.id.actvBasicSalary, R.id.actvGrossSalary, R.id.actvTotalDetuction, R.id.actvNetSalary, R.id.actvAmount, R.id.actvBankName).map { detail.text(it) })
        // The fixture gives the chosen month four earnings rows and two deduction rows.
        assertEquals(listOf(4, 2), listOf(R.id.rvEarnings, R.id.rvDeduction).map { detail.view!!.findViewById<RecyclerView>(it)!!.adapter!!.itemCount })

        // Download renders the payslip as HTML into the WebView. The shadow records the last data
        // loaded, and the employee's name must appear in a table cell.
        detail.view!!.findViewById<View>(R.id.actvDownload)!!.performClick()
        idle()
        val web = shadowOf(detail.view!!.findViewById<WebView>(R.id.web_view_pdf)!!)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<td style='width:50%'>Ahmed Ali</td>"))
    }
}
