/*
 * Builds an OkHttp client with one timeout shared by connect, read and write, a logging network
 * interceptor, and the caller's interceptors added as application interceptors in list order.
 */
package br.com.solbetix.payment.checkout.core.network

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpFactory {
    fun create(
        interceptors: List<Interceptor> = emptyList(),
        timeoutInSeconds: Long = 30L
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    // With level NONE the logging interceptor records nothing for any request.
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )

        interceptors.forEach { builder.addInterceptor(it) }

        return builder.build()
    }
}
