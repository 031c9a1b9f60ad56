/*
 * A non-cancelable dialog on its own layout with only a close button wired. Unlike the tab
 * guidelines it reads no arguments, and its listener can only be set through setListenr.
 */
package com.quatezo.PIH.views.guidelines

import android.view.View
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.BaseDialogFragment
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guideline pointing at the download icon. Closing it tells the listener.
 */
class DownloadGuideline : BaseDialogFragment() {

    private var listener: CustomDailogListener? = null

    init {
        layoutId = R.layout.download_guideline
    }

    fun setListenr(listener: CustomDailogListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(DownloadGuidelineCloseListener(this))
        isCancelable = false
    }

    /**
     * The listener is told after the base class closes the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.ondismiss()
    }
}
