package com.quatezo.PIH.views.fragments.notification

import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher

class NotificationReviewCommentTextWatcher(val acbNext: AppCompatButton,
                                           val edtComment: AppCompatEditText) : TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The button is enabled only while the field holds a non-whitespace character. It reads
        // the field itself, not p0.
        acbNext.isEnabled = !
        edtComment.text.toString().isBlank() || !
        edtComment.text.toString().isBlank()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {}
}
