/*
 * Adds a Bearer Authorization header to each outgoing OkHttp request when the token provider
 * supplies a non-empty token.
 */
package br.com.solbetix.payment.checkout.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val tokenProvider: TokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A null or empty token leaves the request unchanged, so it goes out without an
        // Authorization header.
        val authenticatedRequest = tokenProvider.getToken()
            ?.takeIf { it.isNotEmpty() }
            ?.let { token ->
                originalRequest.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            }
            ?: originalRequest

        return chain.proceed(authenticatedRequest)
    }
}
