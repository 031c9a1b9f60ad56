package com.quatezo.PIH.customviews

import android.view.View

/**
 * Clicks dismiss the guide line whichever view fires them.
 */
internal class HomePageGuideLineDismissListener(
    private val line: HomePageGuideLine
) : View.OnClickListener {
    /**
     * This expression body only compiles while dismiss() returns Unit.
     */
    override fun onClick(v: View?) = line.dismiss()
}
