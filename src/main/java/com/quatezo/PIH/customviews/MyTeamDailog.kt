package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

/**
 * A team member's card with the ways on to details and actions. Declared only for now: its screen
 * is not built yet.
 */
class MyTeamDailog : DialogFragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
}
