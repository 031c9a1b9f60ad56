/*
 * Works like the left-tab guideline and uses the same layout, but anchors at the top end and uses
 * its own close listener class. initViews fills the title and message, and each dismiss() call
 * notifies the listener.
 */
package com.quatezo.PIH.views.guidelines

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.BaseDialogFragment
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guideline for the right (second) tab, shown at the top right with the "title" and "message"
 * arguments. Closing it tells the listener.
 */
class CustomtabRightGuideline : BaseDialogFragment() {

    var listener: CustomDailogListener? = null

    init {
        layoutId = R.layout.customtab_guideline
    }

    fun setListenr(listener: CustomDailogListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // A missing argument gives null text, which a TextView shows as empty.
        v.findViewById<TextView>(R.id.tvGuidelineTitle).text = arguments?.getString("title")
        v.findViewById<TextView>(R.id.tvGuidelineMessage).text = arguments?.getString("message")
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(CustomtabRightGuidelineCloseListener(this))
        dialog?.window?.setGravity(Gravity.TOP or Gravity.END)
        // Back presses and outside taps do not close it.
        isCancelable = false
    }

    override fun dismiss() {
        super.dismiss()
        listener?.ondismiss()
    }
}
