/*
 * Collects the four optional phone fields and passes them by position into PaymentRequest.Phone,
 * so any field left unset stays null.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class PhoneBuilder {
    var countryCode: String? = null
    var areaCode: String? = null
    var number: String? = null
    var type: String? = null

    fun build(): PaymentRequest.Phone {
        return PaymentRequest.Phone(countryCode, areaCode, number, type)
    }
}
