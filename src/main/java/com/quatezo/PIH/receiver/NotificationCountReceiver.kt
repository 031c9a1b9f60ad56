/*
 * Forwards local broadcasts for one action to a single listener. setListener stores the listener
 * and registers the shared receiver with LocalBroadcastManager, and removeListener clears the
 * listener and unregisters it, so the two calls should be paired. The manager is app-wide, so any
 * Context reaches the same registration.
 */
package com.quatezo.PIH.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils

import com.quatezo.PIH.application.AppController

class NotificationCountReceiver {
    private var listener: NotificationCountUpdateListener? = null

    init {
        AppController.appComponent.inject(this)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when {
                // A null intent or one with an empty action is dropped, and nothing is delivered
                // once removeListener has set the listener to null.
                intent != null && !TextUtils.isEmpty(intent.getAction())
                -> {
                    listener?.onNotificationReceived(intent)
                }
            }
        }
    }

    fun setListener(context: Context, action: String, listener: NotificationCountUpdateListener) {
        // The listener is stored before registering, so a broadcast delivered after registration
        // already finds it.
        this.listener = listener
        registerReceiver(context, action)
    }

    fun removeListener(context: Context) {
        listener = null
        unRegisterReceiver(context)
    }

    interface NotificationCountUpdateListener {
        fun onNotificationReceived(intent: Intent?)
    }

    private fun registerReceiver(context: Context, action: String) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(action))
    }

    private fun unRegisterReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

}
