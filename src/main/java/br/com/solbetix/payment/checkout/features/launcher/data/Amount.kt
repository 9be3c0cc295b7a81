/*
 * Serializable money amount: currency code under JSON key currency_code, a numeric value, and an
 * optional breakdown defaulting to null when absent.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Amount(
    @SerialName("currency_code") val currencyCode: String,
    val value: Double,
    val breakdown: Breakdown? = null
)
