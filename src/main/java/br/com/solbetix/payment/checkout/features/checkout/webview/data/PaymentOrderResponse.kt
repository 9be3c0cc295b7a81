package br.com.solbetix.payment.checkout.features.checkout.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status is required; a missing transaction or order_id decodes as null.
 */
@Serializable
internal data class PaymentOrderResponse(
    val status: PaymentStatusResponse,
    val transaction: TransactionResponse? = null,
    @SerialName("order_id") val orderId: String? = null
)
