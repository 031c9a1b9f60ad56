/*
 * The layout id is set at construction. initViews fills the title and message, wires the close
 * button and pins the window to a corner, and every dismiss() call then notifies the listener.
 */
package com.quatezo.PIH.views.guidelines

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.BaseDialogFragment
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guideline for the left (first) tab, shown at the top left with the "title" and "message"
 * arguments. Closing it tells the listener.
 */
class CustomtabGuideline : BaseDialogFragment() {

    var listener: CustomDailogListener? = null

    init {
        layoutId = R.layout.customtab_guideline
    }

    fun setListenr(listener: CustomDailogListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.findViewById<TextView>(R.id.tvGuidelineTitle).text = arguments?.getString("title")
        v.findViewById<TextView>(R.id.tvGuidelineMessage).text = arguments?.getString("message")
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(CustomtabGuidelineCloseListener(this))
        // dialog may be null here, and the window then keeps its default position.
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        isCancelable = false
    }

    /**
     * Only dismiss() notifies the listener; dismissAllowingStateLoss() does not pass through this
     * override.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.ondismiss()
    }
}
