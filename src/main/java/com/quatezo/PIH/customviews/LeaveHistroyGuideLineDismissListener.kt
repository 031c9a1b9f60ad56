/*
 * Click listener that dismisses the LeaveHistroyGuideLine it was given, whatever view was tapped.
 */
package com.quatezo.PIH.customviews

import android.view.View

internal class LeaveHistroyGuideLineDismissListener(private val line: LeaveHistroyGuideLine) : View.OnClickListener {
    override fun onClick(view: View) {
        this.line.dismiss()
    }
}
