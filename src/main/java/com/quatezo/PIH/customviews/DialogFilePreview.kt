package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

/**
 * Preview of a downloaded file, opened through CommonMethods.showFilePreview with the arguments
 * "FileName" and "FilePath". Declared only for now: its dialog is not built yet.
 */
class DialogFilePreview : DialogFragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
}
