/*
 * Mutable holder for a payment method's fields; build copies them unchanged into a
 * PaymentRequest.PaymentMethod.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class PaymentMethodBuilder {
    var code: String = ""
    var expirationDate: String? = null
    var paymentKey: String? = null
    var secureToken: String? = null
    var installments: Int? = null
    var optionId: String? = null

    /**
     * Build performs no checks of its own, so an unassigned code keeps its default and every other
     * field may stay null.
     */
    fun build(): PaymentRequest.PaymentMethod {
        return PaymentRequest.PaymentMethod(
            code = code,
            expirationDate = expirationDate,
            paymentKey = paymentKey,
            secureToken = secureToken,
            installments = installments,
            optionId = optionId
        )
    }
}
