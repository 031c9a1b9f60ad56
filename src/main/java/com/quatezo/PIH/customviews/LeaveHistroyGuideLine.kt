/*
 * Shows a fixed guide layout whose close button click goes to LeaveHistroyGuideLineDismissListener
 * with this dialog; back presses and outside taps can't close it.
 */
package com.quatezo.PIH.customviews

import android.view.View
import com.quatezo.PIH.R

/**
 * Guide line for the leave history list.
 */
class LeaveHistroyGuideLine : BaseDialogFragment() {

    init {
        layoutId = R.layout.leave_history_guideline
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(LeaveHistroyGuideLineDismissListener(this))
        isCancelable = false
    }
}
