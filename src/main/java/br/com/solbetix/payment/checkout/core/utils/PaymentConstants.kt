/*
 * Holds fixed payment status names, grouped as finished and capture statuses.
 */
package br.com.solbetix.payment.checkout.core.utils

internal object PaymentConstants {
    val FINISHED_STATUSES = listOf("Collected", "Failed", "Cancelled", "Voided", "Rejected")
    val CAPTURE_STATUSES = listOf("Authorized")
}
