package com.quatezo.PIH.utils

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.widget.Toast

private const val PERMISSION_REQUEST_CODE = 100

class RunTimePermission(private val app: Application) {

    /**
     * True when the permission is granted. Otherwise it is requested from the activity and false
     * is returned, so the caller acts on a later call once the user has allowed it. The rationale
     * is shown first when the user has already refused once.
     */
    fun isPermissionEnabled(activity: Activity, permission: String, rationale: String): Boolean {
        if (ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(app, rationale, Toast.LENGTH_LONG).show()
        }
        ActivityCompat.requestPermissions(activity, arrayOf(permission), PERMISSION_REQUEST_CODE)
        return false
    }
}
