/*
 * Attaches an HTTP Basic Authorization header built from the OAuth client id and secret in
 * Constant to every request, then proceeds with the rebuilt request.
 */
package com.quatezo.PIH.dependencies.interceptors

import android.text.TextUtils
import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.quatezo.PIH.configs.Constant
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class BasicAuthTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each call builds its own request, so calls on other threads can't swap builders.
        lateinit var requestBuilder: Request.Builder
        try {
            val original = chain.request()
            // Credentials.basic joins id and secret with a colon, Base64-encodes the pair and
            // prefixes "Basic ", which is the form the Authorization header expects.
            val credentials = Credentials.basic(Constant.OAuthClientId,Constant.OAuthClientSecretKey)
            requestBuilder = if (!TextUtils.isEmpty(credentials)) {
                original.newBuilder().header("Authorization", credentials).
                method(original.method(), original.body())
            } else {
                original.newBuilder().method(original.method(), original.body())
            }
    } catch (e : Exception) {
            // Exceptions while building are logged under the tag "Error" and not rethrown here.
            Log.e("Error","Received an exception",e)
        }
        val newRequest = if (requestBuilder !is Request.Builder) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(newRequest)
    }

}
