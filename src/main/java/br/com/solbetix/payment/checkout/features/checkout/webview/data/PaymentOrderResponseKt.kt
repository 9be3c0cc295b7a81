@file:JvmName("PaymentOrderResponseKt")

package br.com.solbetix.payment.checkout.features.checkout.webview.data

import br.com.solbetix.payment.checkout.core.CheckoutOutcome
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.PaymentStatus

/**
 * Always yields Processed, whatever the status type; a null transaction leaves both reference and
 * transaction ids null.
 */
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
