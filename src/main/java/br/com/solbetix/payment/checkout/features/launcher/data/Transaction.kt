/*
 * Holds a transaction record for serialization, in which only the reference id is required and
 * every other field defaults to null, so input that lacks those fields still decodes.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the camelCase properties to snake_case keys such as "reference_id".
 */
@Serializable
internal data class Transaction(
    @SerialName("reference_id") val referenceId: String,
    @SerialName("business_id") val businessId: String? = null,
    @SerialName("transaction_id") val transactionId: String? = null,
    val account: String? = null,
    val amount: Amount? = null,

    @SerialName("provider_reference")
    val providerReference: ProviderReference? = null,
)
