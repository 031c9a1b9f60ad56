/*
 * Builds the two-tab exit permit screen: an ExitPermitAdapter over childFragmentManager receives
 * this fragment's arguments and pages them into the tabs, and the tab strip is bound to the pager.
 * Title, left icon and back handling come from ExitPermitScreen's onResume, so this class only
 * injects its fields and sets up the pager.
 */
package com.quatezo.PIH.views.fragments.exitPermit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ExitPermitAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import kotlinx.android.synthetic.main.letter_request_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Exit permit screen: Apply and History tabs. Its arguments ("PersonId" of a team member, else none for
 * oneself) go to both tabs.
 */
class ExitPermitFragment : ExitPermitScreen() {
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
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injection runs in onAttach, before onActivityCreated uses any field.
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.letter_request_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty Bundle stands in for missing arguments, so the adapter never gets null; with no
        // "PersonId", the tabs' getInt("PersonId", -1) returns -1 and they fall back to the
        // session's person.
        vp_letter_request.adapter = ExitPermitAdapter(childFragmentManager, arguments ?: Bundle())
        tablayout_letter_request.setupWithViewPager(vp_letter_request)
    }
}
