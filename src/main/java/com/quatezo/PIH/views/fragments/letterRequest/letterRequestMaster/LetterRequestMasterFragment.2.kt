package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.ErrorMessage
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment

import java.io.File
import java.io.Serializable
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class LetterRequestMasterFragment : BaseFragment(),
    CountryPickerDialog.CountryPickerListener, View.OnClickListener, CalendarPickerListener,
    AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    private var childLetterRequestModel: LetterRequestModel? = null
    private var masterLetterRequestModel: LetterRequestModel? = null
    private var langType = "AR"

    private var letterRequestAPIName: HashMap<String, String> = HashMap()

    private var current_trxid = -1
    val dataMap: HashMap<String, String> = HashMap()
    val uiDataMap: HashMap<Int, IdValueData> = HashMap()
    private var selectedUserId: Int? = -1

    private var historyData: LetterHistoryDetail? = null

    var centerFrom = Item("", "")

    var fileUri: Uri? = null
    var filePath = ""
    var fileName = ""

    private fun uploadDocument(trxid: Int, filePath: String, fileName: String) {
        showProgress()
        getApiService().uploadFiles(
            getSessionManager().getUserName()!!, trxid.toString(),
            fileName,
            getFilRequestBody(File(filePath))
        ).enqueue(
            RequestCallback(
                this,
                object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        if (jsonResp.getResponseCode() == 200) {
                            // filePath is stored only when both name and path are non-empty, so an
                            // upload without a chosen file adds no path.
                            if (fileName.length > 0 && filePath.length > 0) {
                                dataMap.put("filePath", filePath)
                            }
                            moveNextToSubmitPage(trxid)
                        } else if (jsonResp.getResponseCode() == 500) {
                            getCustomDialog().showDialog(
                                getFragmentManager()!!,
                                getString(R.string.internal_server_err),
                                true
                            )
                        } else {
                            // Any other code shows the server's message only if the error body
                            // parses into ErrorMessage with a non-null msg. A parse failure is
                            // just logged, so the user sees nothing.
                            try {
                                if (jsonResp.getErrorMsg().length > 0) {
                                    val msg = getGson().fromJson(
                                        jsonResp.getErrorMsg(),
                                        ErrorMessage::class.java
                                    ).getMsg()
                                    if (msg != null) {
                                        showErrorAlert(msg)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        // Progress is always hidden, but an empty failure text shows no dialog.
                        if (data.length != 0) {
                            getCustomDialog().showDialog(
                                getFragmentManager()!!,
                                data, true
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * The MIME type comes from fileUri, not from the file passed in, so fileUri must be set and
     * point to the same content. The whole file is read into memory as one byte array.
     */
    private fun getFilRequestBody(file: File): RequestBody {
        return RequestBody.create(
            MediaType.parse(
                activity!!.getContentResolver().getType(fileUri!!)
            ),
            file.readBytes()
        )
    }

    private fun moveNextToSubmitPage(trxid: Int?) {
        hideProgress()
        var bundle = Bundle()
        // -1 means no transaction yet. Only the first id is kept, and later calls reuse it instead
        // of the one passed in.
        if (current_trxid == -1) {
            current_trxid = trxid!!
        }
        bundle.putSerializable("LetterRequestShareData", dataMap as Serializable)
        bundle.putSerializable("LetterRequestShareUiData", uiDataMap as Serializable)
        bundle.putInt("TRXID", current_trxid)
        bundle.putParcelable("MLETTERTYPE", masterLetterRequestModel)
        // selectedUserId must be non-null here or this throws.
        bundle.putInt("PersonId", selectedUserId!!)
        getHomeActivityListener().switchFragments(Constant.LETTER_SUBMISSION, bundle, false, false)
    }

    private fun clearPage() {
        clearViews()
        constructView()
    }

    private fun setupType8View() {
        clearDataOnBaseView()

        view!!.findViewById<AppCompatEditText>(R.id.edtCenterName).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtCenterName).visibility = View.VISIBLE
        if (historyData != null) {

            view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(
                getDateTimeUtility().toLocalDateStringWithoutTimeZone(
                    historyData!!.getSEGMENT1()!!
                )
            )
            view!!.findViewById<AppCompatEditText>(R.id.edtCenterName)
                .setText(historyData?.getSegment2Meaning())
            // Prefilling centerFrom from history keeps segment2 valid when the user does not pick
            // a center again.
            centerFrom.setMeaning(historyData?.getSegment2Meaning())
            centerFrom.setLookupCode(historyData?.getSEGMENT2())
            view!!.findViewById<AppCompatEditText>(R.id.edtComments)
                .setText(historyData!!.getCOMMENTS())

            // Load the attachment stored with the earlier request, if any
            if (historyData?.getATTACHMENT_NAME() != null &&
                (!historyData?.getATTACHMENT_NAME().isNullOrBlank() ||
                        !historyData?.getATTACHMENT_NAME().isNullOrEmpty())
            ) {
                // The attachment is fetched by current_trxid, so that id must already match the
                // history entry.
                getAttachment(current_trxid, historyData?.getATTACHMENT_NAME())
            }
        }

        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

            var edtRequestedDate: AppCompatEditText? =
                view?.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
            var value1: String = edtRequestedDate?.getText().toString()
            value1 = value1.trim()

            var edtCenterName: AppCompatEditText? =
                view?.findViewById<AppCompatEditText>(R.id.edtCenterName)
            var value2: String = edtCenterName?.getText().toString()
            value2 = value2.trim()


            var comments =
                view?.findViewById<AppCompatEditText>(R.id.edtComments)
            var valuecomments: String = comments!!.getText().toString()
            valuecomments = valuecomments.trim()

            // After trim, a blank and an empty check give the same result here.
            if (value1.isNullOrBlank() || value1.isNullOrEmpty()) {
                showErrorAlert(getString(R.string.please_select_requested_date))
                edtRequestedDate?.requestFocus()
            } else if (value2.isNullOrBlank() || value2.isNullOrEmpty()) {
                showErrorAlert(getString(R.string.please_select_center_name))
                edtCenterName?.requestFocus()
            } else {
                // dataMap is reused across presses, so keys set on an earlier press, such as
                // filePath, stay in it.
                dataMap.put("personid", selectedUserId.toString())
                dataMap.put("creatorid", getSessionManager().getPersonID())
                dataMap.put(
                    "lettername",
                    letterRequestAPIName.get(childLetterRequestModel!!.getId())!!
                )
                dataMap.put("action", "SUBMIT")
                dataMap.put("comments", valuecomments.trim())

                dataMap.put("segment1", value1)
                // segment2 is the lookup code held in centerFrom, not the text in edtCenterName.
                // The edit text is only checked for being non-empty.
                dataMap.put("segment2", centerFrom.getLookupCode()!!)
                // langType defaults to "AR". Any other value is labelled "English" in the summary
                // below.
                dataMap.put("segment3", langType)

                // Keys 0 to 5 are fixed, so pressing Next again overwrites the earlier entries
                // instead of adding new ones.
                uiDataMap.put(
                    0, IdValueData(
                        "Letter Type",
                        childLetterRequestModel!!.getName()
                    )
                )
                uiDataMap.put(
                    1,
                    IdValueData(
                        "Letter Language",
                        if (langType == "AR") "Arabic" else "English"
                    )
                )
                uiDataMap.put(
                    2,
                    IdValueData("Requested Date", value1)
                )

                uiDataMap.put(
                    3,
                    IdValueData("Center", centerFrom.getMeaning()!!)
                )
                // Name and path are joined with "~" into one value. For example, "a.pdf" and
                // "/x/a.pdf" give "a.pdf~/x/a.pdf". With no file it is just "~".
                uiDataMap.put(4,
                    IdValueData("Attachment", fileName + "~" + filePath))
                uiDataMap.put(5, IdValueData("Comments", valuecomments))


                doSubmitInApi()
            }
        }
    }

}
