/*
 * Shows a person's attendance for the last 61 days and today on a calendar, opens a detail page
 * for a tapped day, and exports the records as a CSV file. On start the summary list is fetched
 * once; its reply reaches onSuccess, and updateCalendar then colours each day. Tapping a day runs
 * onDateSelected, which sets clickedDate and timeSheet and requests that day's raw data. The reply
 * comes back through onSuccess, which hands it to callTimeSheetDetailPage. Because that page reads
 * timeSheet and clickedDate when the reply arrives, those fields must be set before each detail
 * request is sent.
 */
package com.quatezo.PIH.views.fragments.TimeSheet

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.HomePageGuideLine
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.interfaces.FileDownloadListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.timesheet.TimeSheet
import com.quatezo.PIH.model.timesheet.TimeSheetDetailModel
import com.quatezo.PIH.model.timesheet.TimeSheetModel
import com.quatezo.PIH.service.SaveDownloadFileAsync
import com.quatezo.PIH.utils.CurrentDayDecorator
import com.quatezo.PIH.utils.DisableDayDecorator
import com.quatezo.PIH.utils.EventDecorator
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.guidelines.DownloadGuideline
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import okhttp3.ResponseBody

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimeSheetFragment : BaseFragment(), ServiceListener, OnDateSelectedListener, FileDownloadListener, CustomDailogListener {


    lateinit var prefManager: PrefManager

    private var timeSheet: TimeSheet? = null

    private val datesGreen = ArrayList<CalendarDay>()

    private val datesRed = ArrayList<CalendarDay>()

    private var timeSheetList = ArrayList<TimeSheet>()

    private var personId  = ""

    private var popupCount = 1

    private var dates = ArrayList<CalendarDay>()

    private var clickedDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records an analytics event each time the fragment is created, not each time its view is
        // rebuilt.
        Analytics.trackEvent("Attendance")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.time_sheet_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        getIntentValues()
        initCalenderView()
        // The fetched list stays in the fragment when only the view is rebuilt, such as on return
        // from the detail page. In that case the calendar is redrawn from memory and no new
        // request is made.
        if (!timeSheetList.isEmpty()) updateCalendar() else getTimeSheet()
    }

    /**
     * Uses the "PersonId" argument when it is present and non-empty; otherwise it uses the
     * logged-in user's id from the session.
     */
    private fun getIntentValues() {
        val bundle = arguments
        if (bundle != null && bundle.containsKey("PersonId") &&
                !TextUtils.isEmpty(bundle.getString("PersonId"))) {
            personId = bundle.getString("PersonId", sessionManager.getPersonID())
        } else
            personId = sessionManager.getPersonID()
    }

    private fun initCalenderView() {
        prefManager = PrefManager(context)
        // Calendar.MONTH is zero-based while CalendarDay.from takes 1-12, hence the +1 below. For
        // example, a month index of 0 becomes 1.
        val cvCalenderView = view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet)
        cvCalenderView?.setOnDateChangedListener(this)
        val myCalendar = Calendar.getInstance()
        // the calendar covers the last 61 days up to today
        val endDate = CalendarDay.from(
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH) + 1,
                myCalendar.get(Calendar.DAY_OF_MONTH))
        myCalendar.add(Calendar.DAY_OF_MONTH, -61)
        val startDate = CalendarDay.from(
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH) + 1,
                myCalendar.get(Calendar.DAY_OF_MONTH))
        cvCalenderView?.setHeaderTextAppearance(R.style.MonthViewTextAppearance)
        cvCalenderView?.setDateTextAppearance(R.style.DayViewTextAppearance)
        cvCalenderView?.setWeekDayTextAppearance(R.style.WeekViewTextAppearance)
        // Weeks start on Saturday, and days outside the start-to-end range cannot be navigated to.
        cvCalenderView?.state()?.edit()?.setMinimumDate(startDate)?.setMaximumDate(endDate)?.setFirstDayOfWeek(DayOfWeek.SATURDAY)?.commit()

        // The first-run guideline popups run as a chain that ondismiss drives, starting at
        // popupCount 1.
        if (prefManager.getAttendenceGuideline()) {
            dispalyUserGuideline(popupCount)
        }

    }

    private fun getTimeSheet() {
        showProgress()
        val call = apiService.getTimeSheet(personId)
        // The reply is delivered to onSuccess or onFailure with REQ_GET_TIME_SHEET as its request
        // code.
        call.enqueue(RequestCallback(activity as FragmentActivity, RequestCode.REQ_GET_TIME_SHEET, this))
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // strTimeSheetDate stays empty when the date is being deselected, so no record can match
        // it below.
        var strTimeSheetDate = ""
        if (selected) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            strTimeSheetDate = formatter.format(date.date)
        }
        val simpleDateFormat = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        // clickedDate is the dd-MMM-yyyy form used both as the range for the raw-data request and
        // as the "date" passed to the detail page.
        clickedDate = simpleDateFormat.format(date.date)


        // Coloured days have a summary record. The loop finds that record by comparing its date
        // prefix, the first 10 characters ("yyyy-MM-dd"), and sends its JSON along as the callback
        // data.
        if (((datesGreen.contains(date) || datesRed.contains(date)) && !timeSheetList.isEmpty())) {
            for (timeSheet in timeSheetList) {
                if (strTimeSheetDate == dateTimeUtility.getTSDateTime(timeSheet.timeSheetDate).take(10)) {
                    this.timeSheet = timeSheet
                    break
                }
            }
            getTimeSheetDetail(gson.toJson(timeSheet))
        } else if (!dates.isEmpty() && dates.contains(date)) {
            val dateSelected = date.date
            // Fridays are skipped
            if ((dateSelected.dayOfWeek != DayOfWeek.FRIDAY)) {
                timeSheet = TimeSheet()
                timeSheet?.shouldReport = false
                timeSheet?.timeSheetDate = dateTimeUtility.getDateTimeFromLocalDate(strTimeSheetDate)
                getTimeSheetDetail("")
            }
        }
    }


    /**
     * strJson is passed through RequestCallback and comes back as the data argument of onSuccess.
     * Both ends of the query range are the same clicked day.
     */
    private fun getTimeSheetDetail(strJson: String) {
        showProgress()
        val call = apiService.getTimeSheetRawData(personId, clickedDate, clickedDate)
        call.enqueue(RequestCallback(activity as FragmentActivity, RequestCode.REQ_GET_TIME_SHEET_DETAIL, this, strJson))
    }

    override fun onResume() {
        super.onResume()
        setupHeaderView()
    }

    /**
     * Runs again in onResume so the shared top bar shows this screen's title and export icon after
     * another fragment has changed it.
     */
    private fun setupHeaderView() {
        homeActivityListener.showTopActionBar()
        homeActivityListener.setTitle(getString(R.string.attendence))
        homeActivityListener.setRightIcon(R.drawable.ic_import)
    }


    override fun onSuccess(jsonResp: JsonResp, data: String) {

        hideProgress()
        when (jsonResp.requestCode) {

            RequestCode.REQ_GET_TIME_SHEET -> {
                if (jsonResp.responseCode == 200) {
                    val timeSheetModel = gson.fromJson(jsonResp.strResponse, TimeSheetModel::class.java)
                    if (!timeSheetModel.items.isEmpty()) {
                        timeSheetList = timeSheetModel.items
                        updateCalendar()
                    }
                }
            }

            RequestCode.REQ_GET_TIME_SHEET_DETAIL -> {
                if (jsonResp.responseCode == 200) {
                    // Logs the whole raw response at error level.
                    Log.e("xx Resp ", jsonResp.strResponse)
                    val timeSheetDetailModel = gson.fromJson(jsonResp.strResponse, TimeSheetDetailModel::class.java)
                    // display empty error on no record found
                    if (timeSheetDetailModel.items.isEmpty() && TextUtils.isEmpty(data)) {
                        // If the fragment is no longer attached, the elvis return drops the alert
                        // without showing it.
                        showErrorAlert(activity?.resources?.getString(R.string.ts_empty_date) ?: return)
                        return
                    }
                    callTimeSheetDetailPage(gson.toJson(timeSheetDetailModel))
                }
            }

        }
    }

    /**
     * Only the progress indicator is cleared; no message is shown for a failed request.
     */
    override fun onFailure(jsonResp: JsonResp, data: String) {
        hideProgress()
    }

    /*------------------------------------------------------------*
     * Open TimeSheet Detail Page                       *
     *-----------------------------------------------------------*/
    private fun callTimeSheetDetailPage(strTimeSheetDetail: String) {
        // Clearing timeSheet after the switch means a later detail reply can only open the page
        // after a new tap sets it again.
        if (timeSheet != null && !TextUtils.isEmpty(strTimeSheetDetail)) {
            val timeSheetDetailBundle = Bundle()
            timeSheetDetailBundle.putString("personId", personId)
            timeSheetDetailBundle.putString("date", clickedDate)
            timeSheetDetailBundle.putString("strDetailJson", strTimeSheetDetail)
            timeSheetDetailBundle.putString("strJson", gson.toJson(timeSheet))
            homeActivityListener.switchFragments(Constant.TIME_SHEET_DETAIL, timeSheetDetailBundle, false, false)
            timeSheet = null
        }
    }

    private fun updateCalendar() {

        val cvCalenderView = view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet) ?: return
        // The date listener is detached while the days are classified and decorated, and attached
        // again at the end of the try block.
        cvCalenderView.setOnDateChangedListener(null)
        dates.clear()
        try {
            // currentDate uses the same 1-based month conversion as initCalenderView.
            val myCalendar = Calendar.getInstance()
            val currentDate = CalendarDay.from(
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH) + 1,
                    myCalendar.get(Calendar.DAY_OF_MONTH))

            for (timeSheet in timeSheetList) {

                val strTimeSheetDate = dateTimeUtility.getTSDateTime(timeSheet.timeSheetDate)
                val myFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // getTSDateTime must return the "yyyy-MM-dd'T'HH:mm:ss'Z'" form, or the parse
                // throws. That throw skips every later step of the try block, including
                // reattaching the listener.
                val timeSheetDate = CalendarDay.from(LocalDate.parse(strTimeSheetDate, myFormat))
                val inTime = timeSheet.inTime
                val outTime = timeSheet.outTime
                val timeDifference = dateTimeUtility.getTimeDifference(inTime, outTime)

                // Any remark other than "-" marks the day red. Red days except today get
                // shouldReport = true, so the flag travels with the record's JSON when that day is
                // tapped.
                if (!TextUtils.isEmpty(timeSheet.remarks) && timeSheet.remarks != "-") {
                    datesRed.add(timeSheetDate)
                    val position = timeSheetList.indexOf(timeSheet)
                    if (timeSheetDate != currentDate) {
                        timeSheetList[position].shouldReport = true
                    }
                } else if (timeDifference >= 0) {
                    datesGreen.add(timeSheetDate)
                }
            }

            // days of the last 61 days without a record are disabled
            myCalendar.add(Calendar.DAY_OF_MONTH, -61)
            // 0..61 is inclusive, so it walks 62 days, from 61 days ago up to today. This matches
            // the range set in initCalenderView.
            for (i in 0..61) {
                val dateDay = CalendarDay.from(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH) + 1, myCalendar.get(Calendar.DAY_OF_MONTH))
                if (!datesGreen.contains(dateDay) && !datesRed.contains(dateDay)) {
                    dates.add(dateDay)
                }
                myCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            val cvTimeSheet = view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet)
            if (cvTimeSheet != null) {
                // There are four decorators: today's marker, the uncoloured days, green days
                // (true) and red days (false).
                cvTimeSheet.addDecorators(
                        CurrentDayDecorator(activity as Context, currentDate),
                        DisableDayDecorator(activity as Context, dates),
                        EventDecorator(activity as Context, datesGreen, true),
                        EventDecorator(activity as Context, datesRed, false))
            }
            cvTimeSheet?.invalidateDecorators()
            view!!.findViewById<MaterialCalendarView>(R.id.cvTimeSheet).setOnDateChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*--------------------*
     * RightIcon Click
     *------------*/
    override fun onRighIconClicked() {

        // The export only starts once write-storage permission is confirmed. On API 21 and later
        // the user first chooses a folder, and the reply comes back to onActivityResult with
        // request code 9999.
        if (runTimePermission.isPermissionEnabled(activity as MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_storage_permission))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                startActivityForResult(Intent.createChooser(intent, "Choose directory"), 9999)
            } else {
                // Below API 21 the chooser is skipped, and a null Uri makes downloadFile use its
                // default location.
                downloadFile()
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is checked. When data is null, as when the chooser is cancelled
        // without returning an intent, nothing is downloaded.
        if (requestCode == 9999) {
            Log.i("Test", "Result URI " + data?.getData())
            Log.i("Test", "Result URI " + data?.getData()?.getEncodedPath())
            data?.let { downloadFile(it.getData()) }
        }

    }

    /*--------------------------*
     * downloadFile
     *------------*/

    private fun downloadFile(saveFileName: Uri? = null) {

        // The CSV is requested for the viewed personId. The file name below, however, uses the
        // session user's id plus the current time formatted by Constant.fileNameDateFormat.
        showProgress()
        val call = apiService.getCsvFile(personId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgress()
                // The body is written only if the fragment is still attached.
                // SaveDownloadFileAsync writes it to the resolved file and reports back through
                // onComplete.
                if (response.isSuccessful && response.body() != null && activity != null) {
                    val fileName = "Pih_${sessionManager.getPersonID()}_${Constant.fileNameDateFormat.format(Date())}.csv"
                    val file = commonMethods.getDefaultByFileName(activity!!, fileName, saveFileName)
                    SaveDownloadFileAsync(file, this@TimeSheetFragment, response.body()!!).execute()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Received an exception", t.message)
                hideProgress()
            }
        })

    }


    /**
     * hideProgress is called again here, although onResponse has already hidden the indicator
     * before the save started.
     */
    override fun onComplete(isSuccess: Boolean, path: String) {
        hideProgress()
        // A save that ends after the screen has closed shows nothing.
        val manager = fragmentManager ?: return
        if (isSuccess) {
            customDialog.showDialog(manager, getString(R.string.file_download_success), false)
        } else {
            customDialog.showDialog(manager, getString(R.string.file_download_failure), true)
        }
    }


    /**
     * Step 1 shows HomePageGuideLine with its message and icon, and step 2 shows
     * DownloadGuideline. Both register this fragment as listener, so closing one shows the next.
     */
    private fun dispalyUserGuideline(popupCount: Int) {
        when (popupCount) {
            1 -> {
                val dialogFragment = HomePageGuideLine()
                val bundle = Bundle()
                bundle.putString("message", getString(R.string.attendence_guideline))
                bundle.putInt("icon", R.drawable.click_popup)
                dialogFragment.setListenr(this)
                dialogFragment.arguments = bundle
                dialogFragment.show(fragmentManager, "")
            }
            2 -> {
                val dialogFragment = DownloadGuideline()
                dialogFragment.setListenr(this)
                dialogFragment.show(fragmentManager, "")

            }
            else -> {
                // Any step past 2 clears the preference, so the guidelines are not shown on later
                // visits.
                prefManager.setAttendenceGuideline(false)
            }
        }

    }

    override fun ondismiss() {
        // Each dismissal moves the chain one step: 1 goes to 2, and 2 goes to 3, which ends it.
        popupCount += 1
        dispalyUserGuideline(popupCount)
    }

}
