/*
 * Builds a PaymentRequest.Buyer from plain nullable fields plus three nested parts: document,
 * address and phone. Each part is produced by running a lambda on its own builder and storing the
 * built value.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Address
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Buyer
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Document
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Phone

class BuyerBuilder {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var gender: String? = null
    var email: String? = null
    /**
     * These three are private, so the nested lambdas are the only way to set them. A repeated call
     * replaces the previous value, and a part whose method is never called stays null.
     */
    private var document: Document? = null
    private var address: Address? = null
    private var phone: Phone? = null

    fun document(block: DocumentBuilder.() -> Unit) {
        document = DocumentBuilder().apply(block).build()
    }

    fun address(block: AddressBuilder.() -> Unit) {
        address = AddressBuilder().apply(block).build()
    }

    fun phone(block: PhoneBuilder.() -> Unit) {
        phone = PhoneBuilder().apply(block).build()
    }

    /**
     * Arguments follow Buyer's positional order, which mixes nested parts with plain fields:
     * document comes after fullName, and address sits between gender and email.
     */
    fun build() = Buyer(
        id,
        firstName,
        lastName,
        fullName,
        document,
        gender,
        address,
        email,
        phone
    )
}
