package com.quatezo.PIH.service

import android.os.AsyncTask
import android.util.Log
import com.quatezo.PIH.interfaces.FileDownloadListener
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes a downloaded body to the file off the main thread, then reports the result and the
 * file's path to the listener.
 */
class SaveDownloadFileAsync(
        private val file: File,
        private val listener: FileDownloadListener,
        private val body: ResponseBody
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        return try {
            file.parentFile?.mkdirs()
            body.byteStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            true
        } catch (e: IOException) {
            Log.e("SaveDownloadFileAsync", "Could not write " + file.path, e)
            false
        }
    }

    override fun onPostExecute(result: Boolean?) {
        listener.onComplete(result == true, file.path)
    }
}
