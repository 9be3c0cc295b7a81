package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status and transaction are required; missing optional keys decode as null.
 */
@Serializable
internal data class OrderResponse(
    val status: Status,
    val store: Store? = null,
    val transaction: Transaction,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("return_url") val returnUrl: String? = null,
)
