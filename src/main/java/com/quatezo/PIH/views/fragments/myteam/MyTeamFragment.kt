/*
 * Shows the manager's team through TeamList. When a member is tapped, it opens a MyTeamDailog with
 * that member serialized to JSON under "employee". Dependencies are injected in onAttach, so they
 * are set when onActivityCreated passes them on.
 */
package com.quatezo.PIH.views.fragments.myteam

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.customviews.MyTeamDailog
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import java.util.HashMap
import javax.inject.Inject

/**
 * The manager's team as an expandable list of reportees.
 */
class MyTeamFragment : Fragment() {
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
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.my_team_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created only after the view exists, because TeamList looks up elv_team, tv_team_empty
        // and edt_team_search through fragment.view. MyTeamFragmentGroupClickListener is installed
        // as the list's group-click handler.
        TeamList(this, R.string.home_my_team, sessionManager.personID, apiService, hashMap, gson, customDialog, MyTeamFragmentGroupClickListener) {
            // The dialog gets the tapped Employee as JSON text in its arguments, not as an object,
            // so it must parse it back.
            MyTeamDailog().apply { arguments = Bundle().apply { putString("employee", gson.toJson(it)) } }.show(fragmentManager, "")
        }
    }
}
