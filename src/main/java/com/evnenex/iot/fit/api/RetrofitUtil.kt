/*
 * Builds Retrofit services for the app's two backends, Api and AIApi, on one lazily created OkHttp
 * client held in the companion object. Each create call builds a new Retrofit with Gson conversion
 * and RxJava2 call adapters, so only the OkHttp client, with its timeouts and interceptors, is
 * shared. Server addresses pass through host, so the fit.server system property overrides both
 * default hosts. ignoreSSLCheck separately swaps TLS settings into an existing client by
 * reflection.
 */
package com.evnenex.iot.fit.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class RetrofitUtil {
    private var allApi: Api? = null

    /**
     * Uses the default Api host unless fit.server is set, and returns a new service object on
     * every call.
     */
    fun initRetrofit(): Api? {
        return Retrofit.Builder()
            .client(initOKHttp())
            .baseUrl(host("https://service.vendor.example:8003"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    fun initRetrofit(baseUrl :String): Api? {
        return Retrofit.Builder()
            .client(initOKHttp())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    fun createAiApi(): AIApi? {
        return Retrofit.Builder()
            .client(initOKHttp())
            .baseUrl(host("https://chat.vendor.example:8080"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AIApi::class.java)
    }

    companion object {

        @Volatile
        private var mInstance: RetrofitUtil? = null
        private var mOkHttpClient: OkHttpClient? = null

        @JvmStatic
        fun getInstance(): RetrofitUtil? {
            if (mInstance == null) {
                synchronized(RetrofitUtil::class.java) {
                    if (mInstance == null) {
                        mInstance = RetrofitUtil()
                    }
                }
            }
            return mInstance
        }

        /**
         * Seconds; the same limit applies to connecting, reading and writing.
         */
        const val TIMEOUT = 60

        /** The server the app talks to: the system property fit.server when set (this machine's server stand-in), else [placeholder]. */
        @JvmStatic
        fun host(placeholder: String): String = System.getProperty("fit.server") ?: placeholder

        /**
         * Builds the client on the first call and returns that same instance afterwards.
         * Application interceptors run in the order added, so the logger sees each request before
         * CookieReadInterceptor and TokenOutInterceptor act on it.
         */
        @JvmStatic
        fun initOKHttp(): OkHttpClient {
            //设置okhttp基础配置
            if (mOkHttpClient == null) {
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
                builder.readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
                builder.writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
                // 添加日志拦截器
                builder.addInterceptor(InterceptorUtil.LogInterceptor())
                builder.addInterceptor(CookieReadInterceptor())
                builder.addInterceptor(TokenOutInterceptor())
                mOkHttpClient = builder.build() as OkHttpClient

            }
            return mOkHttpClient as OkHttpClient
        }

        /**
         * Initialising with a null KeyStore loads the platform's default trusted CAs. first throws
         * NoSuchElementException if no X509TrustManager is offered.
         */
        private fun defaultTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        /**
         * Replaces the hostnameVerifier and sslSocketFactory fields of the given client through
         * reflection on class lb.w. Client certificates are accepted without checks, while server
         * chains go to a default trust manager that is created anew on each check. If SSLContext
         * setup fails, sslContext stays null and the !! below throws inside the second try, after
         * the hostname verifier has already been written. A missing class or field is likewise
         * only printed.
         */
        @JvmStatic
        fun ignoreSSLCheck(client: OkHttpClient) {
            var sslContext: SSLContext? = null
            try {
                sslContext = SSLContext.getInstance("SSL")
                sslContext.init(
                    null,
                    arrayOf<TrustManager>(object : X509TrustManager {
                        override fun checkClientTrusted(
                            chain: Array<X509Certificate?>?,
                            authType: String?
                        ) {
                        }

                        override fun checkServerTrusted(
                            chain: Array<X509Certificate?>?,
                            authType: String?
                        ) {
                            defaultTrustManager().checkServerTrusted(chain, authType)
                        }
                        override fun getAcceptedIssuers(): Array<X509Certificate?>? {
                            return null
                        }
                    }),
                    SecureRandom()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            try {
                val field =
                    Class.forName("lb.w" /*lb.w是okhttp3.OkHttpClient的混淆类名*/).getDeclaredField(
                        "hostnameVerifier"
                    )
                field.isAccessible = true
                field[client] = hostnameVerifier
                val field2 =
                    Class.forName("lb.w" /*lb.w是okhttp3.OkHttpClient的混淆类名*/).getDeclaredField(
                        "sslSocketFactory"
                    )
                field2.isAccessible = true
                field2[client] = sslContext!!.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
