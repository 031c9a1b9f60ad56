/*
 * Shows the "title" argument and a close button whose click goes to
 * FilterGuidelinePopupDismissListener with this dialog. Back presses and outside taps can't close
 * it, and every call to dismiss also tells the listener through ondismiss.
 */
package com.quatezo.PIH.customviews

import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guide popup showing the "title" argument. Closing it tells the listener.
 */
class FilterGuidelinePopup : BaseDialogFragment() {

    private var dismissListener: CustomDailogListener? = null

    init {
        layoutId = R.layout.filter_guideline_popup
    }

    fun setListener(listener: CustomDailogListener) {
        dismissListener = listener
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.findViewById<TextView>(R.id.tvGuidelineTitle).text = arguments?.getString("title")
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(FilterGuidelinePopupDismissListener(this))
        isCancelable = false
    }

    /**
     * Only calls to dismiss() reach the listener, and each one does so after the base dismissal
     * has started.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.ondismiss()
    }
}
