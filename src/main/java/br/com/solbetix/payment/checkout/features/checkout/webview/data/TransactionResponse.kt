/*
 * Carries reference and transaction ids read from snake_case JSON keys; each is null when its key
 * is absent.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(

    @SerialName("reference_id")
    val referenceId: String? = null,

    @SerialName("transaction_id")
    val transactionId: String? = null
)
