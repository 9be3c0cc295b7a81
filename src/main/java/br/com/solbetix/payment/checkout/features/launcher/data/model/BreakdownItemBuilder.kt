/*
 * Holds one breakdown line's amount and its optional total strings and packs them into a
 * PaymentRequest.BreakdownItem. currencyCode and value are non-null and keep their defaults if
 * never set.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.BreakdownItem

class BreakdownItemBuilder {
    var currencyCode: String = ""
    var value: Double = 0.0
    var itemsTotalAmount: String? = null
    var shippingTotalAmount: String? = null
    var feeTotalAmount: String? = null

    fun build() = BreakdownItem(
        currencyCode,
        value,
        itemsTotalAmount,
        shippingTotalAmount,
        feeTotalAmount
    )
}
