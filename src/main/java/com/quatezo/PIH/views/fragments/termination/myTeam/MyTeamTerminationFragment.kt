/*
 * Lists the signed-in manager's team and opens the termination screen for the member who is
 * tapped. The work is handed to TeamList, built once the activity exists, together with the person
 * id, the injected services and a click block. That block sends the chosen member's person id to
 * the host through switchFragments.
 */
package com.quatezo.PIH.views.fragments.termination.myTeam

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.views.fragments.myteam.TeamList
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import java.util.HashMap
import javax.inject.Inject

/**
 * Team list from which a manager opens the termination screen for an employee.
 */
class MyTeamTerminationFragment : Fragment() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var customDialog: CustomDialog

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injected before onActivityCreated hands these fields to TeamList.
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.my_team_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The member's personid must be non-null and goes under the key PersonId. The host must
        // implement HomeActivityListener; this is checked only when a member is tapped.
        TeamList(this, R.string.termination, sessionManager.personID, apiService, hashMap, gson, customDialog, MyTeamTerminationGroupClickListener) {
            (activity as HomeActivityListener).switchFragments(Constant.TERMINATION, Bundle().apply { putInt("PersonId", it.personid!!) }, false, false)
        }
    }
}
