/*
 * Shows the guideline layout as a dialog that only its close button can dismiss.
 */
package com.quatezo.PIH.customviews

import android.view.View
import com.quatezo.PIH.R

/**
 * Guide line for the My Information tabs.
 */
class MyinformationGuideline : BaseDialogFragment() {

    init {
        layoutId = R.layout.myinformation_guideline
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(MyinformationGuidelineDismissListener(this))
        // Back presses and touches outside the dialog do not close it.
        isCancelable = false
    }
}
