/*
 * Offers verbose, debug, info, warning and error entry points taking a message, plus a debug
 * variant that takes its own tag.
 */
package com.quatezo.PIH.utils

// Logging is disabled: every log method is a no-op.
class Logger {

    private val TAG = "PIH"

    fun v(message: String) {
    }

    fun d(tag: String,message: String ) {
    }

    fun d(message: String) {
    }

    fun i(message: String) {
    }

    fun w(message: String) {
    }

    fun e( message: String) {
    }




    /**
     * Treats frame 4 of the current stack trace as the caller and assembles
     * "[File::method]message", dropping a .java suffix from the file name.
     */
    private fun buildLogMsg(message: String): String {

        val ste = Thread.currentThread().stackTrace[4]

        val sb = StringBuilder()
        sb.append("[")
        sb.append(ste.fileName.replace(".java", ""))
        sb.append("::")
        sb.append(ste.methodName)
        sb.append("]")
        sb.append(message)

        return ""
    }



}
