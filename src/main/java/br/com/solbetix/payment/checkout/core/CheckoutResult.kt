/*
 * Sealed Parcelable checkout result: either Processed with a CheckoutOutcome, or Failure with
 * ErrorDetails.
 */
package br.com.solbetix.payment.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CheckoutResult : Parcelable {
    data class Processed(val data: CheckoutOutcome) : CheckoutResult()
    data class Failure(val error: ErrorDetails) : CheckoutResult()
}
