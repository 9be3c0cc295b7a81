package br.com.solbetix.payment.checkout.core.network.interceptors

import br.com.solbetix.payment.checkout.core.SdkConfigProvider

/**
 * Provides the authentication token used by the SDK for API requests.
 */
class TokenProviderImpl(
    private val sdkProvider: SdkConfigProvider,
) : TokenProvider {
    override fun getToken(): String? {
        // The token is read again on every request and is not cached here.
        return sdkProvider.bearerToken
    }
}
