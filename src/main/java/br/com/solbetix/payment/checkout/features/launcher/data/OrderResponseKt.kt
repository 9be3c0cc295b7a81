@file:JvmName("OrderResponseKt")

package br.com.solbetix.payment.checkout.features.launcher.data

import br.com.solbetix.payment.checkout.core.CheckoutOutcome
import br.com.solbetix.payment.checkout.core.PaymentStatus

/**
 * Arguments are positional in CheckoutOutcome's order; orderId is null when providerReference is
 * absent.
 */
internal fun OrderResponse.toCheckoutOutcome(): CheckoutOutcome {
    return CheckoutOutcome(
        PaymentStatus(
            status.type,
            status.date,
            status.reason,
        ),
        transaction.referenceId,
        transaction.transactionId,
        transaction.providerReference?.orderId,
    )
}
