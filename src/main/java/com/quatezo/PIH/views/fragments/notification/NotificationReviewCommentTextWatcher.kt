package com.quatezo.PIH.views.fragments.notification

import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher

class NotificationReviewCommentTextWatcher(val acbNext: AppCompatButton,
                                           val edtComment: AppCompatEditText) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The button is enabled only while the field holds a non-whitespace character. It reads
        // the field itself, not s.
        acbNext.isEnabled = !edtComment.text.toString().isBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {}
}
