@file:JvmName("PaymentRequestBuilderKt")

package br.com.solbetix.payment.checkout.features.launcher.data.model

/**
 * DSL entry point; throws IllegalStateException when a required section is missing.
 */
fun paymentRequest(block: PaymentRequestBuilder.() -> Unit): PaymentRequest {
    return PaymentRequestBuilder().apply(block).build()
}
