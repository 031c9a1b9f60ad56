package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment

/**
 * Asks for an attachment's title and description before the file is chosen, opened through
 * CommonMethods.showAttachmentPickerDialog. Declared only for now: its dialog is not built yet.
 */
class AttachmentPickerDialog : DialogFragment() {

    private var listener: AttachmentDetailsListener? = null

    fun setListener(listener: AttachmentDetailsListener) {
        this.listener = listener
    }

    interface AttachmentDetailsListener {
        fun setTitleAndDesvcription(title: String, desciption: String)
        fun attachmentDialogDismissed()
    }
}
