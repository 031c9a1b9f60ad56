/*
 * Shows two text fields, prefilled from the arguments "title" and "description", with Cancel and
 * Choose buttons. Choose closes the dialog and passes the typed texts to the listener. Since
 * closing is a dismissal too, the listener also hears attachmentDialogDismissed for either button
 * and for any other close.
 */
package com.quatezo.PIH.customviews

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.quatezo.PIH.R

/**
 * Asks for an attachment's title and description before the file is chosen, opened through
 * CommonMethods.showAttachmentPickerDialog.
 */
class AttachmentPickerDialog : BaseDialogFragment() {

    /**
     * A plain field, so a dialog the system recreates has no listener and its callbacks go
     * nowhere.
     */
    private var listener: AttachmentDetailsListener? = null

    init {
        layoutId = R.layout.attachment_picker_dialog
    }

    fun setListener(listener: AttachmentDetailsListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        val title = v.findViewById<EditText>(R.id.edtAttachTitle)
        val desc = v.findViewById<EditText>(R.id.edtAttachDescription)
        title.setText(arguments?.getString("title"))
        desc.setText(arguments?.getString("description"))
        v.findViewById<View>(R.id.tvAttachCancel).setOnClickListener { dismiss() }
        v.findViewById<View>(R.id.tvAttachChoose).setOnClickListener {
            dismiss()
            listener?.setTitleAndDesvcription(title.text.toString(), desc.text.toString())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.attachmentDialogDismissed()
    }

    interface AttachmentDetailsListener {
        fun setTitleAndDesvcription(title: String, desciption: String)
        fun attachmentDialogDismissed()
    }
}
