/*
 * Models a payment order's status object, in which the reason may be absent.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentStatusResponse(val type: String, val date: String, val reason: String? = null)
