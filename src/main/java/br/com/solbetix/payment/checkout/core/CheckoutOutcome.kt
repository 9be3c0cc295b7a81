/*
 * Parcelable record of a processed checkout: payment status plus optional reference, transaction
 * and order ids.
 */
package br.com.solbetix.payment.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutOutcome(
    val status: PaymentStatus,
    val referenceId: String? = null,
    val transactionId: String? = null,
    val orderId: String? = null
) : Parcelable
