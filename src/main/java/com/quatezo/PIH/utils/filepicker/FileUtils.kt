package com.quatezo.PIH.utils.filepicker

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import java.io.File

object FileUtils {

    /**
     * File system path of a folder picked with ACTION_OPEN_DOCUMENT_TREE (API 21+), or null when
     * the tree is not on a storage volume this app can locate.
     */
    fun getFullPathFromTreeUri(context: Context, treeUri: Uri): String? {
        if (treeUri.authority == "com.android.providers.downloads.documents") {
            // The Downloads provider names its own root "downloads".
            return if (DocumentsContract.getTreeDocumentId(treeUri) == "downloads")
                Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DOWNLOADS else null
        }
        if (treeUri.authority != "com.android.externalstorage.documents") return null
        val parts = DocumentsContract.getTreeDocumentId(treeUri).split(":", limit = 2)
        val volumeId = parts[0]
        val volumePath = if (volumeId.equals("primary", true)) {
            Environment.getExternalStorageDirectory().path
        } else {
            // A removable volume's app folder is <volume>/Android/data/<package>/files.
            context.getExternalFilesDirs(null).filterNotNull().map { it.path }
                    .firstOrNull { it.contains("/$volumeId/") }?.substringBefore("/Android/") ?: return null
        }
        val relativePath = if (parts.size > 1) parts[1].trim('/') else ""
        return if (relativePath.isEmpty()) volumePath else volumePath + File.separator + relativePath
    }
}
