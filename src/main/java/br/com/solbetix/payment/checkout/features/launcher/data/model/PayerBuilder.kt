/*
 * Builds a PaymentRequest.Payer from settable string properties plus document, phone and address,
 * which can only be filled by running their nested builder blocks. Each block call starts a new
 * sub-builder, so a repeated call replaces the earlier value.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class PayerBuilder {
    private var document: PaymentRequest.Document? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var email: String? = null
    private var phone: PaymentRequest.Phone? = null
    var nationality: String? = null
    var gender: String? = null
    var birthdate: String? = null
    private var address: PaymentRequest.Address? = null

    fun document(block: DocumentBuilder.() -> Unit) {
        document = DocumentBuilder().apply(block).build()
    }

    fun phone(block: PhoneBuilder.() -> Unit) {
        phone = PhoneBuilder().apply(block).build()
    }

    fun address(block: AddressBuilder.() -> Unit) {
        address = AddressBuilder().apply(block).build()
    }

    /**
     * Only document is required: without a document block, build throws IllegalStateException,
     * while every other field passes through as set, or null when never assigned.
     */
    fun build(): PaymentRequest.Payer {
        return PaymentRequest.Payer(
            document = document ?: throw IllegalStateException("document is required"),
            firstName = firstName,
            lastName = lastName,
            fullName = fullName,
            email = email,
            phone = phone,
            nationality = nationality,
            gender = gender,
            birthdate = birthdate,
            address = address
        )
    }
}
