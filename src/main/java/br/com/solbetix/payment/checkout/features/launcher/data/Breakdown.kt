/*
 * Serializable split of an amount into items, shipping and fee; decoding requires all three
 * fields.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.Serializable

@Serializable
data class Breakdown(
    val items: BreakdownItem,
    val shipping: BreakdownItem,
    val fee: BreakdownItem
)
