/*
 * Holds the provider's order id, read from JSON key order_id; null when absent.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProviderReference(
    @SerialName("order_id")
    val orderId: String? = null
)
