/*
 * Click listener that dismisses the given MyinformationGuideline, ignoring which view was clicked.
 */
package com.quatezo.PIH.customviews

import android.view.View

internal class MyinformationGuidelineDismissListener(private val guideline: MyinformationGuideline) : View.OnClickListener {
    override fun onClick(view: View) {
        this.guideline.dismiss()
    }
}
