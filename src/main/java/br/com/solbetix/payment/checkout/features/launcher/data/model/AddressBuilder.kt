/*
 * Collects address fields through mutable properties and turns them into a PaymentRequest.Address
 * with build(). Every field starts as null, so any field the caller leaves unset reaches Address
 * as null.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Address

class AddressBuilder {
    var zipCode: String? = null
    var number: String? = null
    var street: String? = null
    var cityName: String? = null
    var city: String? = null
    var state: String? = null
    var countryCode: String? = null
    var neighborhood: String? = null
    var district: String? = null
    var complement: String? = null
    var fullAddress: String? = null
    var birthdate: String? = null

    /**
     * Arguments are positional, so this order, with city before cityName, must match the order of
     * Address's parameters.
     */
    fun build() = Address(
        zipCode,
        number,
        street,
        city,
        cityName,
        state,
        countryCode,
        neighborhood,
        district,
        complement,
        fullAddress,
        birthdate
    )
}
