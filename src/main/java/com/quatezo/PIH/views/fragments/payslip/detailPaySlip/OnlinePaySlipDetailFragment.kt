/*
 * Shows one month's pay slip, fetched from the server, and can export it as a PDF. The month comes
 * from the fragment arguments in onCreate, and onActivityCreated uses it to request the pay slip.
 * The first returned Payslip is saved in currentPs and drawn into the layout by populatePayslip.
 * The download action rebuilds the slip as an HTML string in writePaySlipToPdf and hands it to
 * createPDF. On Lollipop and later, that HTML goes through a WebView and the system print service,
 * and onResume checks the stored print job so it can report success; on older versions, iText
 * writes the file directly.
 */
package com.quatezo.PIH.views.fragments.payslip.detailPaySlip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintJobId
import android.print.PrintManager
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.tool.xml.XMLWorkerHelper
import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.payslip.paySlipResp.EARNEDSALARY
import com.quatezo.PIH.model.payslip.paySlipResp.PaySlipDetailResp
import com.quatezo.PIH.model.payslip.paySlipResp.Payslip
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.toCamelCaseDate
import com.quatezo.PIH.views.Base.BaseFragment

import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

/**
 * Also implements the permission-result callback, so a storage grant with the matching request
 * code can continue the export.
 */
class OnlinePaySlipDetailFragment : BaseFragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Payslip currently on screen, set by populatePayslip; the export, the permission callback and
     * both HTML builders read it and assume it is already set.
     */
    private var currentPs: Payslip? = null

    /**
     * Runs the export only when the code matches REQUEST_EXTERNAL_STORAGE and the first result is
     * a grant; a denial or an empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            writePaySlipToPdf(currentPs!!)
        }

    }

    /**
     * Kept from the last print job so onResume can find that job again after the user returns from
     * the system print screen.
     */
    private var printJobId: PrintJobId? = null
    private var printManager: PrintManager? = null

    /**
     * Query parameters for the pay slip request, filled in onActivityCreated with the person id
     * and the month.
     */
    val dataMap: HashMap<String, String> = HashMap()

    /**
     * Month text from the arguments under the key "Month"; it is also used for the displayed
     * month, the PDF month row and the file name.
     */
    private var currentMonth: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            currentMonth = getString("Month")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.online_pay_slip_detail, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only an exact empty string goes back; a null month is not equal to "", so it reaches the
        // request, where toString() sends the text null.
        if (currentMonth == "") {
            homeActivityListener.navigateBack()
        } else {
            showProgress()
            dataMap["personid"] = sessionManager.getPersonID()
            dataMap["date"] = currentMonth.toString()
            // RequestCallback routes the response to onSuccess or onFailure; both hide the
            // progress indicator started just above.
            apiService.getPaySlipOnMonth(dataMap).enqueue(RequestCallback(this, object : ServiceListener {

                override fun onSuccess(jsonResp: JsonResp, data: String) {
                    hideProgress()

                    // Only response code 200 is parsed; any other code leaves the screen unfilled
                    // and shows no message.
                    if (jsonResp.getResponseCode() == 200) {
                        val paySlipDetailResp = gson.fromJson<PaySlipDetailResp>(jsonResp.getStrResponse(), PaySlipDetailResp::class.java)

                        // payslip must be non-null here; when the list is empty nothing is drawn,
                        // and when there are several entries only the first one is shown.
                        if (paySlipDetailResp.payslip!!.isNotEmpty()) {
                            paySlipDetailResp.payslip!![0]?.apply {
                                populatePayslip(this)
                            }
                        }


                    }

                }

                override fun onFailure(jsonResp: JsonResp, data: String) {
                    hideProgress()
                }
            }))
        }
    }


    /**
     * Records an analytics event, stores the slip for later export, then fills the cards, header
     * fields and totals, and wires up the download action.
     */
    private fun populatePayslip(payslip: Payslip) {
        Analytics.trackEvent("Pay Slip download")
        currentPs=payslip

        // Each list card becomes visible only when its list has entries; otherwise its visibility
        // stays as the layout defines it.
        if (payslip.eARNEDSALARY != null && payslip.eARNEDSALARY.isNotEmpty()) {
            view!!.findViewById<CardView>(R.id.cvEarnedSalary).visibility = View.VISIBLE

            // The adapter gets a mutable copy of the list, so it does not share the Payslip's own
            // list.
            val onlinePaySlipDetailListAdapter = OnlinePaySlipDetailListAdapter(activity!!, payslip.eARNEDSALARY.toMutableList())
            view!!.findViewById<RecyclerView>(R.id.rvEarnings).layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.rvEarnings).adapter = onlinePaySlipDetailListAdapter
        }

        if (payslip.dEDUCTIONS != null && payslip.dEDUCTIONS.isNotEmpty()) {
            view!!.findViewById<CardView>(R.id.cvDeduction).visibility = View.VISIBLE

            val onlinePaySlipDetailListAdapter = OnlinePaySlipDetailListAdapter(activity!!, payslip.dEDUCTIONS.toMutableList())
            view!!.findViewById<RecyclerView>(R.id.rvDeduction).layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.rvDeduction).adapter = onlinePaySlipDetailListAdapter
        }

        view!!.findViewById<AppCompatTextView>(R.id.actvName).text = payslip.fULLNAME
        view!!.findViewById<AppCompatTextView>(R.id.actvDesignation).text = payslip.dESIGNATION
        // Displays the requested month text converted with toCamelCaseDate, not a month field
        // taken from the response.
        view!!.findViewById<AppCompatTextView>(R.id.actvMonth).text = currentMonth.toCamelCaseDate()
        view!!.findViewById<AppCompatTextView>(R.id.actvPayRoll).text = payslip.pAYROLLNAME
        view!!.findViewById<AppCompatTextView>(R.id.actvEmpId).text = payslip.eMPLOYEENUMBER.toString()
        view!!.findViewById<AppCompatTextView>(R.id.actvMofpay).text = payslip.mODEOFPAYMENT
        view!!.findViewById<AppCompatTextView>(R.id.actvBankName).text = payslip.bANKNAME
        view!!.findViewById<AppCompatTextView>(R.id.actvAccount).text = payslip.bANKACCOUNT
        view!!.findViewById<AppCompatTextView>(R.id.actvAmount).text = getCurrencyVal(payslip.bASICSALARY ?: 0.0f)
        // The gross figure is read from the tOTALDEDUCTIONS field of the first gROSSSALARY entry,
        // and falls back to 0 when that list is null or empty.
        val grossSalary = if (payslip.gROSSSALARY != null && payslip.gROSSSALARY.isNotEmpty()) payslip.gROSSSALARY[0]?.tOTALDEDUCTIONS!! else 0.0f
        view!!.findViewById<AppCompatTextView>(R.id.actvBasicSalary).text = getCurrencyVal(payslip.bASICSALARY ?: 0.0f)
        // tOTALDEDUCTIONS must be non-null; an empty list or a null first value gives a deduction
        // of 0.
        val deduction = if (payslip.tOTALDEDUCTIONS!!.isNotEmpty()) payslip.tOTALDEDUCTIONS?.get(0)?.tOTALDEDUCTIONS ?: 0.0f else 0.0f
        view!!.findViewById<AppCompatTextView>(R.id.actvGrossSalary).text = getCurrencyVal(grossSalary)
        view!!.findViewById<AppCompatTextView>(R.id.actvTotalDetuction).text = getCurrencyVal(deduction)
        // Net is gross minus deduction; for example, a gross of 50000 and a deduction of 7500
        // display as 42,500.00.
        view!!.findViewById<AppCompatTextView>(R.id.actvNetSalary).text = getCurrencyVal((grossSalary - deduction))
        // This second write to actvAmount replaces the basic salary set earlier, so the amount
        // field ends up showing the net figure.
        view!!.findViewById<AppCompatTextView>(R.id.actvAmount).text = getCurrencyVal((grossSalary - deduction))

        // The download action exports straight from currentPs; it does not go through the
        // permission request.
        view!!.findViewById<AppCompatTextView>(R.id.actvDownload).setOnClickListener {

            writePaySlipToPdf(currentPs!!)
        }
    }

    /**
     * Formats with grouping separators and two decimals in the default locale, for example
     * 1234567.5 becomes 1,234,567.50.
     */
    fun getCurrencyVal(value: Float): String {
        return "%,.2f".format(value)
    }

    /**
     * Recomputes gross and deduction the same way populatePayslip does, builds one HTML document
     * with two header columns, earnings and deductions tables, and a payment table, then passes it
     * to createPDF.
     */
    private fun writePaySlipToPdf(payslip: Payslip) {
        val grossSalary = if (payslip.gROSSSALARY != null && payslip.gROSSSALARY.isNotEmpty()) payslip.gROSSSALARY[0]?.tOTALDEDUCTIONS!! else 0.0f
        view!!.findViewById<AppCompatTextView>(R.id.actvBasicSalary).text = getCurrencyVal(payslip.bASICSALARY ?: 0.0f)
        val deduction = if (payslip.tOTALDEDUCTIONS!!.isNotEmpty()) payslip.tOTALDEDUCTIONS?.get(0)?.tOTALDEDUCTIONS ?: 0.0f else 0.0f

        Environment.getExternalStorageDirectory()
        val sb = StringBuilder()
        sb.append("<!DOCTYPE html>")
                .append("<html lang='en'>")
                .append("<head>")
                .append("<title>Record Popup</title>")
                .append("<meta charset='utf-8'>")
                .append("<meta name='viewport' content='width=device-width, initial-scale=1'>")
                .append("</head>")
                .append("<body>")
                .append(" <h1 style='text-align:center'>Pay Slip</h1>")
                .append("<table style='width:100%'>")
                .append("<td style='width:50%'>")
                .append("<table>").append("<tr>")
                .append("<td style='width:50%'><b>Name</b></td><td style='width:50%'>${payslip.fULLNAME}</td>")
                .append("</tr>")
                .append("<tr>")
                .append("<td style='width:50%'><b>Designation</b></td>")
                .append("<td style='width:50%'>${payslip.dESIGNATION}</td>")
                .append("</tr>")
                .append("<tr>")
                .append("<td style='width:50%'><b>Payroll</b></td>")
                .append("<td style='width:50%'>${payslip.pAYROLLNAME}</td>")
                .append("</tr>")
                .append("</table>")
                .append("</td>")
                .append("<td style='width:50%'>")
                .append("<table style='width:100%'>")
                .append("<tr>")
                .append("<td style='width:50%'><b>Employee Id</b></td>")
                .append("<td style='width:50%'>${payslip.eMPLOYEENUMBER}</td>")
                .append("</tr>")
                .append("<tr>")
                .append("<td style='width:50%'><b>Month</b></td>")
                .append("<td style='width:50%'>${currentMonth.toCamelCaseDate()}</td>")
                .append("</tr>")
                .append("<tr>")
                .append("<td style='width:50%'><b>Basic Salary</b></td>")
                .append("<td style='width:50%'>${getCurrencyVal(payslip.bASICSALARY ?: 0.0f)}</td>")
                .append("</tr>")
                .append("</table>")
                .append("</td>")
                .append("</table>")
                .append("<table border='1'  style='width:100%;border-spacing:0px;margin-top:10px;margin-bottom:30px;'>")
                .append("<thead>")
                .append("<th>Earned Salary</th>")
                .append("<th>${if (payslip.dEDUCTIONS != null && payslip.dEDUCTIONS.isNotEmpty()) "Deduction" else "Net Salary"}</th>")
                .append("</thead>")
                .append("<tbody>").append("<tr>").append("<td>${getHtmlDataFromList(payslip.eARNEDSALARY!!)}</td>").append("<td>${getDeductionHTMLDataFromList(payslip.dEDUCTIONS)}</td>").append("</tr>").append("</tbody>")
                .append("</table>").append("<table border='1'  style='width:100%;border-spacing:0px;'>").append("<thead>").append("<th>Mode of Payment</th>").append("<th>Bank Name</th>")
                .append("<th>A/c</th>").append("<th>Amount</th>").append("</thead>")
                .append("<tbody><td align='center'>${payslip.mODEOFPAYMENT}</td><td align='center'>${payslip.bANKNAME}</td><td align='center'>${payslip.bANKACCOUNT}</td><td align='center'>${getCurrencyVal((grossSalary - deduction))}</td></tbody>")
                .append("</table>")
                .append("</body>")
                .append("</html>")

        // The file name is PaySlip- followed by the month with its spaces removed; createPDF then
        // adds a timestamp and the .pdf extension.
        createPDF(sb.toString(), "PaySlip-" + currentMonth?.replace(" ", ""), activity!!, "h1 {text-align:center;}table {width:50%; border='1' style='width:100%;border-spacing:0px;}" + "td {width:50%;}div {width:100%;margin:10px;}")

    }

    /**
     * Builds the second cell of the earnings and deductions table, which matches the header chosen
     * above: itemised deductions with totals when the list has entries, or only the Total
     * Deductions and Net Salary rows otherwise.
     */
    private fun getDeductionHTMLDataFromList(deductions: List<EARNEDSALARY>?): String {
        var string = ""
        val grossSalary = if (currentPs?.gROSSSALARY != null && currentPs!!.gROSSSALARY!!.isNotEmpty()) currentPs!!.gROSSSALARY!![0]?.tOTALDEDUCTIONS!! else 0.0f
        view!!.findViewById<AppCompatTextView>(R.id.actvBasicSalary).text = getCurrencyVal(currentPs?.bASICSALARY ?: 0.0f)
        val deduction = if (currentPs?.tOTALDEDUCTIONS!!.isNotEmpty()) currentPs!!.tOTALDEDUCTIONS?.get(0)?.tOTALDEDUCTIONS ?: 0.0f else 0.0f

        // With deductions present, the item list and both totals come from getHtmlDataFromList in
        // deduction mode.
        string = if (deductions != null && deductions.isNotEmpty()) {
            getHtmlDataFromList(deductions, true)
        } else {
            "  <div style='width:100%;margin:10px;'><b>Total Deductions   <span style='float:right;margin-right:20px;'>${getCurrencyVal(currentPs?.tOTALDEDUCTIONS!![0]?.tOTALDEDUCTIONS ?: 0.0f)}</span></b></div>" +
                    "      <div style='width:100%;margin:10px;'><b>Net Salary  <span style='float:right;margin-right:20px;'>${getCurrencyVal((grossSalary - deduction))}</span></b></div>"
        }

        return string
    }

    /**
     * Turns each entry into a name and right-floated amount row, then adds the summary rows: Gross
     * Salary for earnings, or Total Deductions and Net Salary when isDeduction is true.
     */
    private fun getHtmlDataFromList(dataList: List<EARNEDSALARY>, isDeduction: Boolean = false): String {
        var string = ""

        // Null entries are skipped and produce no row; an absent value prints as 0.00.
        dataList.iterator().forEach { earnedSalary ->
            if (earnedSalary == null)
                return@forEach

            string += "<div style='width:100%;margin:10px;'>${earnedSalary.eLEMENTNAME}" + "<span style='float:right;margin-right:20px;'>${getCurrencyVal(earnedSalary.rESULTVALUE ?: 0.0f)}</span></div>"

        }
        val grossSalary = if (currentPs?.gROSSSALARY != null && currentPs!!.gROSSSALARY!!.isNotEmpty()) currentPs!!.gROSSSALARY!![0]?.tOTALDEDUCTIONS!! else 0.0f
        view!!.findViewById<AppCompatTextView>(R.id.actvBasicSalary).text = getCurrencyVal(currentPs?.bASICSALARY ?: 0.0f)
        val deduction = if (currentPs?.tOTALDEDUCTIONS!!.isNotEmpty()) currentPs!!.tOTALDEDUCTIONS?.get(0)?.tOTALDEDUCTIONS ?: 0.0f else 0.0f

        // For example, two earnings rows plus this branch give three divs, with the last one
        // showing the gross total from the first gROSSSALARY entry.
        if (!isDeduction) {
            string += "<div style='width:100%;margin:10px;'><b>Gross Salary<span style='float:right;margin-right:20px;'>${getCurrencyVal(grossSalary)}</span><b></div>"
        } else {
            string += "  <div style='width:100%;margin:10px;'><b>Total Deductions   <span style='float:right;margin-right:20px;'>${getCurrencyVal(currentPs?.tOTALDEDUCTIONS!![0]?.tOTALDEDUCTIONS ?: 0.0f)}</span></b></div>" +
                    "      <div style='width:100%;margin:10px;'><b>Net Salary  <span style='float:right;margin-right:20px;'>${getCurrencyVal((grossSalary - deduction))}</span></b></div>"
        }
        return string
    }

    /**
     * Returns true only when storage is mounted read-write; a read-only mount or any other state
     * returns false.
     */
    private fun checkExternalMedia(): Boolean {
        var mExternalStorageAvailable = false
        var mExternalStorageWriteable = false
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            // Can read and write the media
            mExternalStorageAvailable = true
            mExternalStorageWriteable = true
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            // Can only read the media
            mExternalStorageAvailable = true
            mExternalStorageWriteable = false
        }
        return mExternalStorageAvailable && mExternalStorageWriteable


    }

    /**
     * CREATE A PDF FILE
     */
    private fun createPDF(rawHTML: String, fileName: String, context: ContextWrapper, css: String) {

        // The timestamp from Constant.fileNameDateFormat keeps repeated exports from sharing one
        // name.
        val fName = "$fileName${Constant.fileNameDateFormat.format(Date())}.pdf"
        val file = commonMethods.getDefaultByFileName(activity!!,fName)
        try {
            // On Lollipop and later, the client must be installed before the HTML loads so that
            // onPageFinished for this load starts the print job; the file object is not written to
            // in this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                callPrint(view!!.findViewById<WebView>(R.id.web_view_pdf), fName)
                view!!.findViewById<WebView>(R.id.web_view_pdf)?.loadDataWithBaseURL(null, rawHTML, "text/html", "UTF-8", null)

            } else {
                // Older versions convert the HTML with iText: Jsoup first reduces it to the
                // relaxed whitelist, then XMLWorker parses the result into the open document.
                val fOut = FileOutputStream(file)

// Create a new Document
                val document = Document()
                val writer = PdfWriter.getInstance(document, fOut)
                document.open()
                val finalHTML = Jsoup.clean(rawHTML, Whitelist.relaxed())

                val inputStream = ByteArrayInputStream(finalHTML.toByteArray())

                XMLWorkerHelper.getInstance().parseXHtml(writer, document, inputStream)


// Close the document
                document.close()
                // The success alert appears only when this path completes; any of the caught
                // exceptions is printed and the user sees nothing.
                showSuccessAlert("File Saved Successfully")
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: DocumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Starts a print job for the page once the WebView has finished loading it
     *
     * @param webView  WebView that loads the pay slip
     * @param fileName name of the print job
     */
    private fun callPrint(webView: WebView, fileName: String) {
        // Replaces any earlier client on this WebView, so each export prints under its own file
        // name once its page has finished loading.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Log.i("xx", "page finished loading $url")
                createWebPrintJob(view, fileName)
            }

            // Returning false lets the WebView load any navigated URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }
    }

    /**
     * Check if the Version code is greater than LOLLIPOP, if it is the case, generate a PDF
     *
     * @param webView  webView that need to be printed
     * @param fileName name of the print job
     */
    private fun createWebPrintJob(webView: WebView, fileName: String) {

        // Nothing happens when the fragment is detached or the print service is unavailable,
        // because both lookups are null-safe.
        activity?.apply {
            // Get a PrintManager instance
            val printManager = getSystemService(Context.PRINT_SERVICE) as? PrintManager

            printManager?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Get a print adapter instance
                    val printAdapter = webView.createPrintDocumentAdapter(fileName)

                    // Create a print job with name and adapter instance
                    val printAttributes = PrintAttributes.Builder().build()
                    // Stores the manager and the job id so checkDownloadStatus can match this job
                    // when the fragment resumes.
                    this@OnlinePaySlipDetailFragment.printManager = this
                    val job = print(fileName, printAdapter, printAttributes)

                    // The job is usually still in progress while the print screen is open, so the
                    // final result is reported from onResume rather than from here.
                    this@OnlinePaySlipDetailFragment.printJobId = job.id
                    if (job.isCompleted) {
                        Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Resetting the title and rechecking the stored print job on every resume covers the return
     * from the print screen.
     */
    override fun onResume() {
        super.onResume()
        homeActivityListener.setTitle(Constant.PAY_SLIP)
        printManager?.apply {
            checkDownloadStatus(this)
        }

    }

    /**
     * Searches the manager's jobs for the stored id and shows the success string when that job is
     * completed; jobs with other states show nothing, and any exception is printed.
     */
    private fun checkDownloadStatus(printManager: PrintManager) {
        // Get the print job manager and look for the job
        try {
            // Returns early when there is no stored id or no job exists, so no search happens
            // before the first export.
            if (!printManager.getPrintJobs().isEmpty() && printJobId != null) {
                printManager.getPrintJobs().forEach {
                    if (it.id == printJobId && it.isCompleted) {
                        activity?.apply {
                            resources?.apply {
                                getString(R.string.payslip_download_success)?.apply {
                                    showSuccessAlert(this)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Requests read and write storage access when write access is missing; because the request
     * goes through the activity, the result is delivered to the activity rather than to this
     * fragment's callback.
     */
    fun verifyStoragePermissions(activity: Activity) {

        if (ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * On Marshmallow and later, the fragment asks for access and the export continues in
     * onRequestPermissionsResult; older versions grant at install time, so the export runs at
     * once.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_EXTERNAL_STORAGE
            )
        } else {
            writePaySlipToPdf(currentPs!!)
        }
    }

    /**
     * Request code passed with the storage permission requests and compared against in
     * onRequestPermissionsResult.
     */
    private val REQUEST_EXTERNAL_STORAGE = 123
    /**
     * Permissions asked for together by verifyStoragePermissions.
     */
    private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
