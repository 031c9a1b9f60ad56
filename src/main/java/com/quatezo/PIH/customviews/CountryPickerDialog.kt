/*
 * After injection in onCreate, the dialog titles itself with "PopupName" and requests the list of
 * values using the "datMap" argument. A 200 response is parsed as SearchData, and its items are
 * both kept here and handed to the adapter, so the adapter's positions index the same list. Any
 * other code, or a failure, closes the dialog and shows an error dialog instead. Choosing a row
 * passes its meaning, its code and the popup name to the listener, then closes the dialog.
 */
package com.quatezo.PIH.customviews

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.LetterRequestCountryListAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.model.letterRequest.SearchData
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import java.util.HashMap
import javax.inject.Inject

/**
 * Picks one entry of a list of values (arguments "datMap" for getListOfValues and "PopupName") and
 * hands back its meaning, code and the popup name it was opened with.
 */
class CountryPickerDialog : BaseDialogFragment(), LetterRequestCountryListAdapter.DataListListener {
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
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var sessionManager: SessionManager

    private var listener: CountryPickerListener? = null
    private var items: List<Item> = listOf()

    init {
        layoutId = R.layout.country_picker_dialog
    }

    fun setListener(listener: CountryPickerListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, which runs before onCreateView, so apiService and the other fields are
        // already set when initViews runs.
        AppController.appComponent.inject(this)
    }

    override fun initViews(v: View) {
        val popupName = arguments?.getString("PopupName") ?: ""
        v.findViewById<TextView>(R.id.tvPopupTitle).text = popupName
        val rv = v.findViewById<RecyclerView>(R.id.rvLovList)
        rv.layoutManager = LinearLayoutManager(context)
        // "datMap" must hold a HashMap of strings; without it, the cast to a non-null type throws.
        @Suppress("UNCHECKED_CAST")
        apiService.getListOfValues(arguments?.getSerializable("datMap") as HashMap<String, String>).enqueue(RequestCallback(object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, data: String) {
                // The reply can arrive after the dialog is gone; returning here keeps context and
                // fragmentManager from being used at that point.
                if (!isAdded) return
                if (jsonResp.responseCode == 200) {
                    // A null items list becomes an empty one, so the popup shows an empty list
                    // rather than failing.
                    items = gson.fromJson(jsonResp.strResponse, SearchData::class.java).items ?: listOf()
                    rv.adapter = LetterRequestCountryListAdapter(context!!, items, this@CountryPickerDialog, popupName)
                } else {
                    dismiss()
                    // Falls back to the internal server error text when the response carries no
                    // server message.
                    customDialog.showDialog(fragmentManager!!, jsonResp.serverMessage(gson) ?: getString(R.string.internal_server_err), true)
                }
            }

            override fun onFailure(jsonResp: JsonResp, data: String) {
                if (!isAdded) return
                dismiss()
                customDialog.showDialog(fragmentManager!!, data, true)
            }
        }))
    }

    override fun onDataItemChoosed(adapterPosition: Int, popupName: String) {
        val item = items[adapterPosition]
        // A null meaning or lookup code is passed on as "".
        listener?.onCountryPicked(item.meaning ?: "", item.lookupCode ?: "", popupName)
        dismiss()
    }

    interface CountryPickerListener {
        fun onCountryPicked(countryName: String, countryCode: String, popupName: String)
    }
}
