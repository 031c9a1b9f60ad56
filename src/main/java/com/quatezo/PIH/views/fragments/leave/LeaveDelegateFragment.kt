/*
 * Loads the people who can stand in for the person given in the arguments and lists them with a
 * search box. Picking a row passes it to listener and closes the screen. The search field is wired
 * only after the list has arrived.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.DelegatePersonAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.model.leave.DelegatePerson
import com.quatezo.PIH.model.leave.LeaveDelegate
import com.quatezo.PIH.utils.RequestCode
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.HashMap
import javax.inject.Inject

/**
 * Picks the person who stands in during the leave of the "PersonId" argument (searchable); the choice goes to listener.
 */
class LeaveDelegateFragment : Fragment(), DelegatePersonAdapter.DelegatePersonListener, BackBar {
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

    /**
     * Set by the screen that opens this one; if null, a pick only navigates back.
     */
    var listener: DelegatePersonAdapter.DelegatePersonListener? = null

    /**
     * Injection runs here, before onCreateView and onActivityCreated use the fields.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.leave_delegate_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val list = view!!.findViewById<RecyclerView>(R.id.rvDelegate)
        list.layoutManager = LinearLayoutManager(activity)
        // Crashes if the "PersonId" argument is missing; "type" is sent as "DELEGATE" with that
        // person id.
        send(apiService.getDelegateToLists(hashMapOf("type" to "DELEGATE", "personid" to arguments!!.getString("PersonId")!!)),
                RequestCode.REQ_GET_LEAVE_DELEGATES, customDialog, gson) {
            // A null delegatePersons list becomes an empty list, so the adapter always gets a
            // list.
            val adapter = DelegatePersonAdapter(activity!!, gson.fromJson(it, LeaveDelegate::class.java).delegatePersons.orEmpty(), this)
            list.adapter = adapter
            // The search box filters through the adapter's Filter, so text typed before the answer
            // arrives has no effect until the next edit.
            view!!.findViewById<EditText>(R.id.edtSearchDelegate).onText { q -> adapter.filter.filter(q) }
        }
    }

    override fun onResume() {
        super.onResume()
        showBar(R.string.delegate)
    }

    /**
     * The listener is called before navigating back, while this fragment is still attached.
     */
    override fun onPersonChoosed(person: DelegatePerson) {
        listener?.onPersonChoosed(person)
        home.navigateBack()
    }
}
