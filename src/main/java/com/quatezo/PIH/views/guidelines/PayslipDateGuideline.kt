/*
 * A plain DialogFragment, not a BaseDialogFragment, so it hides the title bar and inflates the
 * layout itself, using the id given by setLayoutId. Each dismiss() call notifies the listener.
 */
package com.quatezo.PIH.views.guidelines

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guideline whose layout the caller picks with setLayoutId before showing it. Closing it tells
 * the listener.
 */
class PayslipDateGuideline : DialogFragment() {

    private var listener: CustomDailogListener? = null
    /**
     * This stays 0 until setLayoutId is called, and it must be set before the view is created,
     * since inflating 0 throws.
     */
    private var guidelineLayoutId = 0

    fun setListenr(listener: CustomDailogListener) {
        this.listener = listener
    }

    fun setLayoutId(layoutId: Int) {
        guidelineLayoutId = layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(guidelineLayoutId, container, false)
        // Every layout used must contain btnGuidelineClose, or this line throws.
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(PayslipDateGuidelineCloseListener(this))
        isCancelable = false
        return v
    }

    override fun dismiss() {
        super.dismiss()
        listener?.ondismiss()
    }
}
