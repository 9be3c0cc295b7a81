package br.com.solbetix.payment.checkout.core.network.environment

/**
 * Used to set the desired API Environment, see implementations for all supported
 * environments and create your own if needed for custom or proprietary environments
 */
internal interface ApiEnvironment {
    /**
     * Base URL for API requests.
     */
    val url: String
}
