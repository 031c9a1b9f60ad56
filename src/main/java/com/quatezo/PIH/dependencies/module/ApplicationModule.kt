/*
 * Dagger module that keeps the Application given to its constructor and provides it for injection.
 */
package com.quatezo.PIH.dependencies.module

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(app: Application) {

    private var application: Application
    @Provides
    fun application(): Application {
        return application
    }

    init {
        application = app
    }

}
