/*
 * Builds the OkHttp logging interceptor for the shared client, and writes every log line to
 * Android's warning log under the tag InterceptorUtil.
 */
package com.evnenex.iot.fit.api

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

object InterceptorUtil {

    @JvmStatic
    fun LogInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.w("InterceptorUtil", "log: " + message)
            }
        })
        // HEADERS logs the request and response lines plus their headers, never the bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the auth token out of the log output
        loggingInterceptor.redactHeader("Authorization")
        return loggingInterceptor
    }
}
