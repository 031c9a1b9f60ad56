/*
 * Supplies app-wide objects for injection: the Context, the session preference file, the dialogs,
 * helpers and utilities. Each is created once per component through @Singleton. Most are built
 * with no arguments. The preference file, NetworkUtils and RunTimePermission take the Application,
 * and the Context binding is the Application itself.
 */
package com.quatezo.PIH.dependencies.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.receiver.NotificationCountReceiver
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.Logger
import com.quatezo.PIH.utils.NetworkUtils
import com.quatezo.PIH.utils.RunTimePermission
import com.quatezo.PIH.utils.Validator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppContainerModule {

    @Provides
    @Singleton
    fun providesContext(application: Application): Context {
        // Code that asks for a Context gets the application, which outlives every activity.
        return application
    }

    /**
     * The session's own file, apart from PrefManager's, so that SessionManager.clearAll leaves the
     * intro and guideline flags.
     */
    @Provides
    @Singleton
    fun providesSharedPreference(application: Application): SharedPreferences {
        return application.getSharedPreferences("PIHSESSION", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun providesSessionManager(): SessionManager {
        return SessionManager()
    }

    @Provides
    @Singleton
    fun providesCommonMethods(): CommonMethods {
        return CommonMethods()
    }

    /**
     * Being a singleton, every HashMap<String, Any> injected from this component is this one map.
     * A user must clear it before filling it, since it may still hold another caller's keys.
     */
    @Provides
    @Singleton
    fun providesStringObjectsHashMap(): HashMap<String, Any> {
        return HashMap()
    }

    @Provides
    @Singleton
    fun providesCustomDialog(): CustomDialog {
        return CustomDialog()
    }

    @Provides
    @Singleton
    fun providesCustomListDialog(): CustomListDialog {
        return CustomListDialog()
    }

    @Provides
    @Singleton
    fun providesEditProfileDialog(): EditProfileDialog {
        return EditProfileDialog()
    }

    @Provides
    @Singleton
    fun providesDateTimeUtility(): DateTimeUtility {
        return DateTimeUtility()
    }

    @Provides
    @Singleton
    fun providesValidator(): Validator {
        return Validator()
    }

    @Provides
    @Singleton
    fun providesLogger(): Logger {
        return Logger()
    }

    @Provides
    @Singleton
    fun providesNetworkUtils(application: Application): NetworkUtils {
        return NetworkUtils(application)
    }

    @Provides
    @Singleton
    fun providesNotificationCountReceiver(): NotificationCountReceiver {
        return NotificationCountReceiver()
    }

    @Provides
    @Singleton
    fun providesRunTimePermission(application: Application): RunTimePermission {
        return RunTimePermission(application)
    }

    @Provides
    @Singleton
    internal fun providesJsonResp(): JsonResp {
        return JsonResp()
    }
}
