/*
 * Parcelable failure description: numeric code, message, status text and a list of cause strings.
 */
package br.com.solbetix.payment.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorDetails(
    val code: Int,
    val message: String,
    val status: String,
    val causes: List<String>,
) : Parcelable
