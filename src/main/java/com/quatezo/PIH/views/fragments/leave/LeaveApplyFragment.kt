/*
 * Form state lives in fields (type, dates, delegate, trxid, file, balance), and show() copies them
 * all into the views, so every handler changes fields and then calls show(). Leave types load
 * once; choosing a type or a balance date reloads the balance. Next chains send calls: validate,
 * then save or update, then an optional upload, and only the last one reaches review(), which
 * clears the fields and opens LeaveSubmissionFragment. edit() fills the fields from a saved leave
 * and sets trxid, which switches Next to the update call.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.DelegatePersonAdapter
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.rangeArgs
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.leave.Absence
import com.quatezo.PIH.model.leave.DelegatePerson
import com.quatezo.PIH.model.leave.Entitlement
import com.quatezo.PIH.model.leave.LeaveApprove
import com.quatezo.PIH.model.leave.LeaveTypes
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.utils.RunTimePermission
import com.quatezo.PIH.utils.filepicker.Content
import com.quatezo.PIH.utils.filepicker.FileChooser
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import com.quatezo.PIH.views.fragments.notification.showScreen

/**
 * Leave application tab (leave type, dates, balance, delegate, attachment) for the "PersonId"/"UserName" arguments.
 * Next validates the absence, saves it (or updates a reopened saved one), uploads the attachment and opens the review.
 */
class LeaveApplyFragment : Fragment(), CalendarPickerListener, DelegatePersonAdapter.DelegatePersonListener,
        AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var runTimePermission: RunTimePermission

    /**
     * Kept for as long as the fragment instance lives, so a recreated view doesn't fetch the types
     * again.
     */
    private var types: List<Absence> = emptyList()
    private var type: Absence? = null
    private var start: Date? = null
    private var end: Date? = null
    private var delegate: DelegatePerson? = null
    /**
     * Non-null means a reopened saved leave: Next calls the update endpoint and sends this id, and
     * the button reads update.
     */
    private var trxid: Int? = null
    /**
     * Only this newly picked file is uploaded; savedAttachment is just a name to display.
     */
    private var file: Content? = null
    /** The name of the attachment that a reopened saved leave already has on the server. */
    private var savedAttachment: String? = null
    private var fileChooser: FileChooser? = null
    /**
     * Starts at the moment the fragment is created and changes only through the balance date
     * picker.
     */
    private var balanceDate = Calendar.getInstance().time
    /**
     * Shown as text; it stays empty before a type is chosen and while a balance request runs.
     */
    private var balance = ""
    /**
     * The fragment must be created with a String "PersonId" argument; reading this without one
     * throws.
     */
    private val personId get() = arguments!!.getString("PersonId")!!

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.leave_apply_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fm = activity!!.supportFragmentManager
        // One table maps each view id to its action, and the forEach binds them all. The balance
        // picker opens at the current balanceDate, and the delegate screen gets the same arguments
        // with this fragment as its listener.
        mapOf<Int, () -> Unit>(R.id.edtLeaveType to ::chooseType, R.id.edtStartDate to { pickDate(true) }, R.id.edtEndDate to { pickDate(false) },
                R.id.tvBalanceDate to { commonMethods.showEntitlementCalendarDatePicker(fm, Bundle().apply { putString("initialStartTime", dateTimeUtility.getDateTimeString(balanceDate)) }, this) },
                R.id.edtDelegate to { activity!!.showScreen(LeaveDelegateFragment().also { it.listener = this }, arguments!!) },
                R.id.tvAddAttachment to { commonMethods.showAttachmentPickerDialog(fm, Bundle(), this) }, R.id.tvNextbtn to ::next)
                .forEach { (id, action) -> view!!.findViewById<View>(id).setOnClickListener { action() } }
        // Types are fetched only while none are cached; an empty response leaves the cache empty,
        // so the next view creation tries again.
        if (types.isEmpty()) send(apiService.getLeaveTypes(hashMapOf("type" to "ABSENCE", "personid" to personId)), RequestCode.REQ_GET_LEAVE_TYPE, customDialog, gson) {
            // A null absence list becomes empty.
            types = gson.fromJson(it, LeaveTypes::class.java).absence.orEmpty()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after Android has restored the views' saved state, so the field values
        // overwrite whatever the views restored.
        show()
    }

    private fun show() {
        // Null values clear their views. Total days shows only when both dates are set. A newly
        // picked file's name takes the place of the saved attachment's name.
        val texts = mapOf(R.id.edtLeaveType to type?.name, R.id.edtStartDate to start?.let { dateTimeUtility.getDateString(it) },
                R.id.edtEndDate to end?.let { dateTimeUtility.getDateString(it) }, R.id.tvBalance to balance,
                R.id.tvTotalDays to if (start != null && end != null) commonMethods.getTotalDays(start!!, end!!).toString() else "",
                R.id.tvBalanceDate to dateTimeUtility.getDateString(balanceDate), R.id.edtDelegate to delegate?.personname,
                R.id.tvAttachmentName to (file?.fileName ?: savedAttachment), R.id.tvNextbtn to getString(if (trxid == null) R.string.next else R.string.update))
        // Safe calls make show() do nothing when the view is gone or an id is missing.
        texts.forEach { (id, text) -> view?.findViewById<TextView>(id)?.text = text }
    }

    /**
     * The menu is built from the type names at click time, in the same order as types.
     */
    private fun chooseType() = customListDialog.showDialog(activity!!, activity!!, getString(R.string.leave_type), object : CustomListDialog.OnDialogClick {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // which is the menu row index, and it indexes types directly because both lists have
            // the same order.
            type = types[which]
            dialog.dismiss()
            loadBalance()
        }
    }, MenuAdapter(activity!!, types.map { it.name!! }, Constant.MenuFlag.DIALOG))

    /** The balance of the chosen type at balanceDate; a sick leave has its own balance. */
    private fun loadBalance() {
        // With no type chosen, nothing is loaded and show() isn't called.
        val t = type ?: return
        // Only the exact category "Sick" uses the sick leave endpoint; every other category uses
        // the entitlement endpoint.
        val sick = t.absencecategory == "Sick"
        val params = hashMapOf<String, Any>("personid" to personId, "type" to t.absenceattendancetypeid!!, "date" to dateTimeUtility.getEntitlementDateString(balanceDate))
        // The old type's balance is cleared and shown at once, so it isn't displayed while the new
        // request runs.
        balance = ""
        show()
        send(if (sick) apiService.getSickLeaveBalance(params) else apiService.getEntitlementBalacne(params), RequestCode.REQ_LEAVE_ENTITLEMENT_BALANCE, customDialog, gson) {
            val entitlement = gson.fromJson(it, Entitlement::class.java)
            // A null balance reads as 0.0; for example, an accrual of 12.5 shows "12.5", and none
            // shows "0.0".
            balance = ((if (sick) entitlement.sickLeaveBalance else entitlement.accrual) ?: 0.0).toString()
            show()
        }
    }

    private fun pickDate(isFromDate: Boolean) {
        commonMethods.showLeaveCalendarDatePicker(activity!!.supportFragmentManager, dateTimeUtility.rangeArgs(isFromDate, start, end), this)
    }

    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        if (isFromDate) start = selectedDate else end = selectedDate
        show()
    }

    /**
     * When the picker reports the range exceeded, only end is cleared and start is kept.
     */
    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
        end = null
        show()
    }

    override fun onCalendarDismissed() {}

    override fun onSingleDatePicked(selectedDate: Date) {
        // show() follows loadBalance because loadBalance returns before showing anything when no
        // type is chosen, and the new date must still appear.
        balanceDate = selectedDate
        loadBalance()
        show()
    }

    override fun onPersonChoosed(person: DelegatePerson) {
        // No show() here; the delegate's name appears on the next show() call.
        delegate = person
    }

    override fun setTitleAndDesvcription(title: String, desciption: String) {
        // Title and description are ignored; the chooser is kept in a field so onActivityResult
        // can pass it the picker's result.
        fileChooser = FileChooser(activity!!, this).apply { getFile(this@LeaveApplyFragment) }
    }

    override fun attachmentDialogDismissed() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no chooser started, the result is ignored here.
        fileChooser?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onContentSelected(fileType: Int, content: Content?) {
        // A null content clears the file, so show() falls back to the saved attachment's name.
        file = content
        show()
    }

    override fun onError(error: Error?) = customDialog.showDialog(activity!!.supportFragmentManager, error!!.message!!, true)

    private fun next() {
        // The first missing field wins; when none is missing, the else branch returns save(), so
        // the dialog below runs only for a missing field.
        val missing = when {
            type == null -> R.string.please_choose_leave_type
            start == null -> R.string.please_select_start_date
            end == null -> R.string.please_select_end_date
            else -> return save(type!!, start!!, end!!)
        }
        customDialog.showDialog(activity!!.supportFragmentManager, getString(missing), true)
    }

    private fun save(type: Absence, start: Date, end: Date) {
        // Comments are read from the view at save time, and totalDays is computed the same way
        // show() computes it.
        val params = hashMapOf<String, Any>("personid" to personId, "username" to arguments!!.getString("UserName")!!,
                "type" to type.absenceattendancetypeid!!, "startdate" to dateTimeUtility.getEntitlementDateString(start),
                "enddate" to dateTimeUtility.getEntitlementDateString(end), "totalDays" to commonMethods.getTotalDays(start, end),
                "comments" to view!!.findViewById<EditText>(R.id.edtComments).text.toString())
        // A delegate is optional; when one is set, both its name and its id are sent.
        delegate?.let {
            params["replacedby"] = it.personname!!
            params["replaceperson"] = it.personid!!
        }
        // trxid is sent only when updating a reopened saved leave.
        trxid?.let { params["trxid"] = it }
        // Each later request starts inside the previous one's handler, so validation comes first
        // and the save follows it.
        send(apiService.validateAbsenceStatus(params), RequestCode.REQ_VALIDATE_LEAVE, customDialog, gson) {
            send(if (trxid == null) apiService.leaveManagementNext(params) else apiService.leaveManagementNextUpdate(params), RequestCode.REQ_GET_LEAVE_NEXT, customDialog, gson) {
                // The id returned by the save or the update is the one used for the upload and the
                // review.
                val id = gson.fromJson(it, Transaction::class.java).trxid!!
                val f = file
                // The upload runs only for a newly picked file. Its MIME type comes from the
                // content resolver, or application/octet-stream when it is unknown, and the whole
                // file is read into memory.
                if (f == null) review(id) else send(apiService.uploadFiles(arguments!!.getString("UserName")!!, id.toString(), f.fileName,
                        RequestBody.create(MediaType.parse(activity!!.contentResolver.getType(f.uri!!) ?: "application/octet-stream"), File(f.path).readBytes())),
                        RequestCode.REQ_UPLOAD_FILE, customDialog, gson) { review(id) }
            }
        }
    }

    /** The saved leave goes to the review screen; the form starts afresh. */
    private fun review(id: Int) {
        // Clearing trxid also turns the button back to Next on the next show().
        type = null
        start = null
        end = null
        delegate = null
        trxid = null
        file = null
        savedAttachment = null
        balance = ""
        // Comments aren't held in a field, so the view is cleared directly.
        view!!.findViewById<EditText>(R.id.edtComments).setText("")
        activity!!.showScreen(LeaveSubmissionFragment(), Bundle().apply { putInt("trxid", id) })
    }

    /** Loads a saved leave into the form; Next then updates it. */
    fun edit(id: Int) = send(apiService.getListOfApprovers(hashMapOf("trxid" to id)), RequestCode.REQ_GET_LIST_OF_APPROVERS, customDialog, gson) {
        // Only the first review entry is read.
        val leave = gson.fromJson(it, LeaveApprove::class.java).leaveReview!![0]
        trxid = id
        // The type is matched by id among the cached types; if those aren't loaded yet or none
        // matches, type becomes null.
        type = types.find { t -> t.absenceattendancetypeid == leave.absenceattendancetypeid }
        start = dateTimeUtility.convertUtcStringToDate(leave.startdate!!)
        end = dateTimeUtility.convertUtcStringToDate(leave.enddate!!)
        // A delegate is rebuilt only when the saved leave has a replacement person id.
        delegate = leave.replacepersonid?.let { p -> DelegatePerson().apply { personid = p; personname = leave.replacepersonname } }
        // The existing attachment is only displayed; it isn't uploaded again unless a new file is
        // picked.
        savedAttachment = leave.attachmentname
        view!!.findViewById<EditText>(R.id.edtComments).setText(leave.comments)
        // loadBalance's own show() puts the loaded values on screen; when no type matched, it
        // returns before calling show().
        loadBalance()
    }
}
