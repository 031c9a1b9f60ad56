/*
 * Reports whether the device has any connected network, reading ConnectivityManager.allNetworks on
 * Lollipop and later and the older allNetworkInfo array before that.
 */
package com.quatezo.PIH.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build

class NetworkUtils(private var application: Application) {

    fun haveNetworkConnection(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // allNetworks needs API 21, so older devices fall back to allNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val allNetworks = (connectivityManager.allNetworks)
            for (network in allNetworks) {
                val info = connectivityManager.getNetworkInfo(network)
                // Any one connected network of any type is enough for true.
                // A network that went away before its info was read has none.
                if (info?.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        } else {

            val netInfo = connectivityManager.allNetworkInfo
            // The array is null-checked before looping; an empty array falls through to false.
            if (netInfo != null) {
                for (ni in netInfo) {
                    if (ni.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
        }
        // Reached when no network reports CONNECTED, including an empty list; a network still
        // CONNECTING counts as not connected.
        return false

    }



}
