/*
 * Builds a PaymentRequest.Price from a currency code and a value. build never checks either one,
 * so unset fields keep their initial defaults.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class PriceBuilder {
    var currencyCode: String = ""
    var value: Double = 0.0

    fun build(): PaymentRequest.Price {
        return PaymentRequest.Price(
            currencyCode = currencyCode,
            value = value
        )
    }
}
