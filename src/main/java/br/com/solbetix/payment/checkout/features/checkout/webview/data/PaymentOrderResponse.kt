/*
 * Models the order JSON that both payment endpoints return and converts it into a checkout result,
 * which is always Processed whatever the status type says.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview.data

import br.com.solbetix.payment.checkout.core.CheckoutOutcome
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.PaymentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentOrderResponse(
    val status: PaymentStatusResponse,
    val transaction: TransactionResponse? = null,
    @SerialName("order_id") val orderId: String? = null
)

internal fun PaymentOrderResponse.toResult(): CheckoutResult {
    return CheckoutResult.Processed(
        CheckoutOutcome(
            status = PaymentStatus(status.type, status.date, status.reason),
            referenceId = transaction?.referenceId,
            transactionId = transaction?.transactionId,
            orderId = orderId
        )
    )
}
