/*
 * Passes each request down the OkHttp chain and returns the response it gets back; if that
 * response has Authorization headers, it reads the header with a null default.
 */
package com.evnenex.iot.fit.api

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CookiesSaveInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val headers = originalResponse.headers()
        if (headers.values("Authorization").isNotEmpty()) {
            originalResponse.header("Authorization", null)

        }
        return originalResponse
    }
}
