/*
 * Supplies the token AuthInterceptor sends; null or empty skips the header.
 */
package br.com.solbetix.payment.checkout.core.network.interceptors

interface TokenProvider {
    fun getToken(): String?
}
