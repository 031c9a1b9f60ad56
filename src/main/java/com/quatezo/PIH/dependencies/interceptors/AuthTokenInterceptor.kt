/*
 * Adds a bearer Authorization header from the session token to each outgoing OkHttp request when
 * the token is non-empty, otherwise forwards a plain copy; the rebuilt request is then passed to
 * chain.proceed.
 */
package com.quatezo.PIH.dependencies.interceptors

import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.quatezo.PIH.configs.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class AuthTokenInterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each call builds its own request, so calls on other threads can't swap builders.
        lateinit var requestBuilder: Request.Builder
        try {
            val original = chain.request()
            // An empty token means no Authorization header is added, and header() replaces any
            // Authorization value already on the request.
            requestBuilder = if (sessionManager.token != "") {
                // Passing the original method and body keeps the verb and payload unchanged in the
                // copy.
                original.newBuilder().header("Authorization", "Bearer " + sessionManager.token).method(original.method(), original.body())
            } else {
                original.newBuilder().method(original.method(), original.body())
            }
        } catch (e: Exception) {
            Log.e("Error","Received an exception",e)
        }
        val newRequest = if (requestBuilder !is Request.Builder) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(newRequest)
    }

}
