/*
 * Dialog deny callback whose empty body makes pressing deny do nothing.
 */
package com.quatezo.PIH.views.activties

import com.quatezo.PIH.customviews.CustomDialog

internal class LogoutDenyClick : CustomDialog.BtnDenyClick {

    override fun clicked() {

    }
}
