/*
 * Receives a picked file with its request code, or an error.
 */
package com.quatezo.PIH.utils.filepicker

interface OnContentSelectedListener {
    fun onContentSelected(fileType: Int, content: Content?)
    fun onError(error: Error?)
}
