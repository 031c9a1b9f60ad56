package com.quatezo.PIH.customviews

import android.view.View

/**
 * Private to this file. Clicks dismiss the guide line whichever view fires them.
 */
private class HomePageGuideLineDismissListener(
    private val line: HomePageGuideLine
) : View.OnClickListener {
    /**
     * This expression body only compiles while dismiss() returns Unit.
     */
    override fun onClick(v: View?) = line.dismiss()
}
