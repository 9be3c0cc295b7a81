/*
 * Serializable order status: the type is required, while date and reason default to null.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.Serializable

@Serializable
internal data class Status(
    val type: String,
    val date: String? = null,
    val reason: String? = null
)
