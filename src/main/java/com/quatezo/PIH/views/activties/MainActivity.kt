package com.quatezo.PIH.views.activties

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.model.MenuModel
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RunTimePermission
import javax.inject.Inject

class MainActivity : AppCompatActivity(), HomeActivityListener {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var runtimePermission: RunTimePermission
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService

    val headerList = ArrayList<MenuModel>()

    fun doLogout() {
    }

    override fun navigateBack() {
    }

    override fun showSideNavigationDrawer() {
    }

    override fun setLeftIcon(icon: Int) {
    }

    override fun setRightIcon(icon: Int) {
    }

    override fun setActionBarListener(listener: ActionBarIconlistener) {
    }

    override fun showTopActionBar() {
    }

    override fun setTitle(title: String) {
    }

    override fun setSubTitle(subTitle: String) {
    }

    override fun showRightLabel(show: Boolean) {
    }

    override fun switchFragments(tag: String, args: Bundle?, isAdd: Boolean, clearBackStack: Boolean) {
    }
}
