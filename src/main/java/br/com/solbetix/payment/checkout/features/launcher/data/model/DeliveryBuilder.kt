/*
 * Gathers three optional delivery fields, all starting as null, and packs them in this order into
 * a PaymentRequest.Delivery.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Delivery

class DeliveryBuilder {
    var by: String? = null
    var date: String? = null
    var type: String? = null

    fun build() = Delivery(
        by,
        date,
        type
    )
}
