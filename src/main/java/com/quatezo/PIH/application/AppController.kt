/*
 * Sets up process-wide services when the app starts: attachBaseContext installs MultiDex first,
 * then onCreate initializes Firebase and messaging auto-init, starts an asynchronous security
 * provider update that reports back to this class, and builds the dependency graph that other code
 * reads from the shared companion field.
 */
package com.quatezo.PIH.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.support.multidex.MultiDex
import android.util.Log
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.dependencies.component.AppComponent
import com.quatezo.PIH.dependencies.component.DaggerAppComponent
import com.quatezo.PIH.dependencies.module.ApplicationModule
import com.quatezo.PIH.dependencies.module.NetworkModule

class AppController : Application(), ProviderInstaller.ProviderInstallListener {

    companion object {
        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true

        // Runs in the background, and the result arrives later through the two listener callbacks
        // below, which only log it.
        ProviderInstaller.installIfNeededAsync(this, this)

        // The time-zone data for threetenbp, which the timesheet calendar uses.
        AndroidThreeTen.init(this)

        appComponent = DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(Constant.BASE_URL))
                .build()

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Placed here because this callback runs before onCreate.
        MultiDex.install(this)
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        Log.e("Provider ", " Failed")
    }

    override fun onProviderInstalled() {
        Log.e("Provider ", " Installed")
    }
}
