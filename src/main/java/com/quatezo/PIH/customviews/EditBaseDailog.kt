package com.quatezo.PIH.customviews

/**
 * Base of the edit-profile dialogs: the same layoutId and initViews as BaseDialogFragment.
 */
open class EditBaseDailog : BaseDialogFragment()
