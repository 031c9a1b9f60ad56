/*
 * Decides per request whether to attach the session's bearer token. The login URL, any URL outside
 * Constant.BASE_URL, and any request sent while the token is empty get only a JSON Content-Type
 * header. Every other request gets the Authorization header instead. In each case the builder
 * keeps the original method and body and is built through OkHttp3Instrumentation before
 * chain.proceed.
 */
package com.quatezo.PIH.dependencies.interceptors

import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class Oauthinterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each call builds its own request, so calls on other threads can't swap builders.
        lateinit var requestBuilder: Request.Builder
        val request = chain.request()
        // A null request URL becomes an empty string. That fails the first check, so the request
        // falls into the token branch.
        val requestURL = request?.url()?.url()?.toString() ?: ""

        // The login call and requests to other hosts get no token
        if (!TextUtils.isEmpty(requestURL) && (requestURL.contains("${Constant.BASE_URL}/ords/api/login/UserAuthentication") || !requestURL.contains(Constant.BASE_URL))) {
            requestBuilder =
                request.newBuilder().header("Content-Type", "application/json").method(request.method(), request.body())
        } else {
            if (TextUtils.isEmpty(this.sessionManager.token)) {
                requestBuilder =
                    request.newBuilder().header("Content-Type", "application/json").method(request.method(), request.body())
            } else {
                // For example, BASE_URL + "/ords/api/orders" contains BASE_URL and is not the
                // login path, so with a token it lands here. No Content-Type header is set on this
                // path.
                requestBuilder = request.newBuilder().header("Authorization", "Bearer " + this.sessionManager.token).method(request.method(), request.body())
            }
        }
        val newRequest = if (requestBuilder !is Request.Builder) requestBuilder.build() else OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(newRequest)
    }

}
