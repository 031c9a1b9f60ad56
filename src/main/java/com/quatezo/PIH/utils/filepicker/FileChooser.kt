package com.quatezo.PIH.utils.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.quatezo.PIH.R
import java.io.File
import java.io.FileOutputStream

private const val REQUEST_PICK_FILE = 1001

/**
 * Lets the user pick any openable file. The fragment starts the chooser and must hand its
 * onActivityResult on to this class; the file is then copied into the cache folder so that it has
 * a readable path.
 */
class FileChooser(private val activity: FragmentActivity, private val fragment: Fragment) {

    private var listener: OnContentSelectedListener? = null

    fun getFile(listener: OnContentSelectedListener) {
        this.listener = listener
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.choose_file)), REQUEST_PICK_FILE)
    }

    /**
     * Other request codes and a cancelled chooser are ignored. fileType is the chooser's request
     * code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data
        if (uri == null) {
            listener?.onError(Error(activity.getString(R.string.file_not_selected)))
            return
        }
        try {
            val fileName = getFileName(uri)
            val file = File(activity.cacheDir, fileName)
            val input = activity.contentResolver.openInputStream(uri)
                    ?: throw java.io.IOException(activity.getString(R.string.file_not_readable))
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            listener?.onContentSelected(requestCode, Content(file.absolutePath, fileName, uri))
        } catch (e: Exception) {
            listener?.onError(Error(e.message ?: activity.getString(R.string.file_not_readable), e))
        }
    }

    private fun getFileName(uri: Uri): String {
        var name: String? = null
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)
        }
        return File(name ?: uri.lastPathSegment ?: "attachment").name
    }
}
