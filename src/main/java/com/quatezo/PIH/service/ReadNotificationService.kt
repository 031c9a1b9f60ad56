/*
 * Marks a notification as read on the server in the background. onHandleIntent takes the item key
 * and notification id ints from the intent extras. callReadNotificationApi turns them into strings
 * in the injected shared map, with the person id, and enqueues an updateLeaveStatus call. Its
 * result comes back through this service's ServiceListener methods, tagged REQ_NOTIFICATION_READ.
 */
package com.quatezo.PIH.service

import android.app.IntentService
import android.content.Intent
import android.util.Log

import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode

import javax.inject.Inject

class ReadNotificationService : IntentService("ReadNotificationService"), ServiceListener {

    @Inject
    lateinit var sessionManager : SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var hashMap: HashMap<String,Any>

    override fun onCreate() {
        super.onCreate()
        // Fills all three lateinit fields; onCreate runs before any intent is handled, and reading
        // a field before injection throws UninitializedPropertyAccessException.
        AppController.appComponent.inject(this)
    }


    override fun onHandleIntent(intent: Intent?) {
        if(intent != null && intent.extras != null){

            val bundle = intent.extras

            // Both extras must be present; if either is missing nothing is sent.
            if(bundle.containsKey("itemkey") && bundle.containsKey("notid")) {

                val itemKey = bundle.getInt("itemkey").toString()

                val notifyId = bundle.getInt("notid").toString()

                callReadNotificationApi(itemKey, notifyId)
            }
        }

    }

    fun callReadNotificationApi(itemKey : String , notifyId : String){
        // The map is injected rather than created here, so it is cleared first to drop any keys
        // left from an earlier request.
        hashMap.clear()
        hashMap["personid"] = sessionManager.getPersonID()
        hashMap["itemtype"] = "HRSSA"
        hashMap["itemkey"] = itemKey
        hashMap["notifid"] = notifyId
        hashMap["result"] = "OK"

        val call = apiService.updateLeaveStatus(hashMap)
        val requestCallback = RequestCallback(RequestCode.REQ_NOTIFICATION_READ,this)
        // enqueue returns at once; the response arrives later on the RequestCallback, which holds
        // this service as listener and the code that onSuccess checks.
        call.enqueue(requestCallback)
    }



    override fun onSuccess(jsonResp: JsonResp, data: String) {
        if(jsonResp.requestCode == RequestCode.REQ_NOTIFICATION_READ && jsonResp.responseCode == 200){
            Log.e("Error",jsonResp.strResponse)
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {

    }




}
