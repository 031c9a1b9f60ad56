package com.quatezo.PIH.views.fragments

import android.support.v4.app.DialogFragment

/**
 * A team member's details as title and value rows. Declared only for now: its screen is not
 * built yet.
 */
class EmployeeDetailsDailog : DialogFragment()
