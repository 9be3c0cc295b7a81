package br.com.solbetix.payment.checkout.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Retry interceptor for network failures.
 *
 * To enable retries, pass maxRetries > 0 when creating the interceptor.
 */
class RetryInterceptor(
    private val maxRetries: Int = 0 // Disabled by default
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var retryCount = 0
        var lastException: IOException? = null

        // Up to maxRetries + 1 attempts are made, and 0 means a single attempt. For example, with
        // maxRetries = 2 and three 503 responses, an IOException "Max retries (2) exceeded" is
        // thrown instead of the last response.
        while (retryCount <= maxRetries) {
            try {
                val request = chain.request()
                val response = chain.proceed(request)

                // Success or non-retriable error
                if (response.isSuccessful || !isRecoverableError(response)) {
                    return response
                }

                // Recoverable error - check if we should retry
                // OkHttp refuses a new attempt while this response is open.
                response.close()
                retryCount++

            } catch (e: IOException) {
                lastException = e

                // Verify if it's a recoverable network error
                val isRecoverable = when {
                    e is ConnectException || e is UnknownHostException -> true
                    // The message match is case-sensitive, and an IOException with a null message
                    // is not retried.
                    e.message?.let { message ->
                        message.contains("timeout") ||
                                message.contains("no internet") ||
                                message.contains("network unavailable") ||
                                message.contains("no route")
                    } ?: false -> true
                    else -> false
                }

                // The retry limit is checked before incrementing, so exceptions are also limited
                // to maxRetries + 1 attempts.
                if (isRecoverable && retryCount < maxRetries) {
                    retryCount++
                    continue
                }

                // Throw exception
                throw lastException
            }
        }

        // If we get here, we exceeded max retries
        throw lastException ?: IOException("Max retries ($maxRetries) exceeded")
    }

    /**
     * Verify if an HTTP error is recoverable with retry
     */
    private fun isRecoverableError(response: Response): Boolean {
        // Only 5xx and 408 are retried. Other 4xx responses are returned straight away.
        return when (response.code) {
            in 500..599 -> true // Server errors (5xx)
            408 -> true // Request Timeout
            else -> false
        }
    }
}
