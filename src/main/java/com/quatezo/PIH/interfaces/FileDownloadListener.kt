/*
 * Reports whether a file download succeeded, along with the resulting path.
 */
package com.quatezo.PIH.interfaces

interface FileDownloadListener {
    fun onComplete(isSuccess: Boolean, path: String)
}
