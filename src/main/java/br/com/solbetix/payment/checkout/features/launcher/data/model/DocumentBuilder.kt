/*
 * Builds a PaymentRequest.Document in which type and number are non-null with defaults, while
 * nationality is optional and stays null unless set.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Document

class DocumentBuilder {
    var type: String = ""
    var number: String = ""
    var nationality: String? = null

    fun build() = Document(
        type,
        number,
        nationality
    )
}
