/*
 * Supplies a PaymentRequest.Category from an id and a name, both non-null and passed unchanged to
 * build().
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Category

class CategoryBuilder {

    var id: String = ""
    var name: String = ""

    fun build() = Category(
        id,
        name
    )
}
