/*
 * Models the order endpoint's reply and flattens it into the checkout outcome: the status fields
 * become a PaymentStatus, and the transaction identifiers are copied across.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import br.com.solbetix.payment.checkout.core.CheckoutOutcome
import br.com.solbetix.payment.checkout.core.PaymentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status and transaction must be present when decoding; store, country code and return URL default
 * to null if absent.
 */
@Serializable
internal data class OrderResponse(
    val status: Status,
    val store: Store? = null,
    val transaction: Transaction,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("return_url") val returnUrl: String? = null,
)

/**
 * Store, country code and return URL are dropped. The provider order id is null whenever
 * providerReference is missing. Arguments are positional, so their order must match
 * CheckoutOutcome's constructor.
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
