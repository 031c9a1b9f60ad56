package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment

/**
 * The actions a manager can take for a team member. Declared only for now: its screen is not
 * built yet.
 */
class MyTeamMoreActionDialog : DialogFragment()
