/*
 * Parcelable payment state: a required type with optional date and reason, both null by default.
 */
package br.com.solbetix.payment.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentStatus(
    val type: String,
    val date: String? = null,
    val reason: String? = null
) : Parcelable
