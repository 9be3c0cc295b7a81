package br.com.solbetix.payment.checkout

import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry point for initializing the Koin Payment Checkout SDK.
 */
object KoinPaymentCheckout {
    /** Guards against repeated or concurrent SDK initialization calls. */
    private val isInitialized = AtomicBoolean(false)

    /**
     * Initializes the SDK once with the consumer configuration.
     * @param config SDK configuration resolved by the host application.
     */
    fun initialize(config: PaymentCheckoutConfig) {
        // compareAndSet lets exactly one caller through; any later or concurrent call throws
        // IllegalStateException before the provider is touched.
        check(isInitialized.compareAndSet(false, true)) { "KoinPaymentCheckout has already been initialized." }
        SdkConfigProvider.initialize(config)
    }
}
