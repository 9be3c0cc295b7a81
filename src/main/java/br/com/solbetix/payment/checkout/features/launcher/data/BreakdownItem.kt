/*
 * Serializable amount that pairs a currency code, read from the JSON key currency_code, with a
 * numeric value.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BreakdownItem(
    @SerialName("currency_code") val currencyCode: String,
    val value: Double,
)
