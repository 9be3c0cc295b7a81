/*
 * Builds a PaymentRequest.Amount: callers set the public fields and may call breakdown with a
 * lambda, whose nested BreakdownBuilder result is kept until build().
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Amount
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Breakdown

class AmountBuilder {
    var currencyCode: String = ""
    var value: Double = 0.0
    var paymentTotalAmount: String? = null
    private var breakdown: Breakdown? = null

    /**
     * Each call builds a fresh Breakdown and replaces any earlier one; without a call, build()
     * passes null.
     */
    fun breakdown(block: BreakdownBuilder.() -> Unit) {
        breakdown = BreakdownBuilder().apply(block).build()
    }

    fun build() = Amount(
        currencyCode,
        value,
        paymentTotalAmount,
        breakdown
    )
}
