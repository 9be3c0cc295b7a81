/*
 * Gathers the success, cancel, failure and antifraud redirect targets into a
 * PaymentRequest.RedirectUrl. Each target is optional and stays null unless assigned, and build
 * does no validation.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class RedirectUrlBuilder {
    var successUrl: String? = null
    var cancelUrl: String? = null
    var failedUrl: String? = null
    var antifraudUrl: String? = null

    fun build(): PaymentRequest.RedirectUrl {
        return PaymentRequest.RedirectUrl(
            successUrl = successUrl,
            cancelUrl = cancelUrl,
            failedUrl = failedUrl,
            antifraudUrl = antifraudUrl
        )
    }
}
