/*
 * Assembles a PaymentRequest.Breakdown from up to four BreakdownItem slots. Each slot is filled by
 * running a lambda on a new BreakdownItemBuilder and storing its built result.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Breakdown
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.BreakdownItem

class BreakdownBuilder {
    /**
     * Public, so a caller can also assign a ready BreakdownItem directly; any slot left untouched
     * reaches build() as null.
     */
    var items: BreakdownItem? = null
    var shipping: BreakdownItem? = null
    var taxes: BreakdownItem? = null
    var fee: BreakdownItem? = null

    /**
     * Each of these four methods overwrites its own slot, so a second call for the same slot
     * discards the first item.
     */
    fun items(block: BreakdownItemBuilder.() -> Unit) {
        items = BreakdownItemBuilder().apply(block).build()
    }
    fun shipping(block: BreakdownItemBuilder.() -> Unit) {
        shipping = BreakdownItemBuilder().apply(block).build()
    }
    fun taxes(block: BreakdownItemBuilder.() -> Unit) {
        taxes = BreakdownItemBuilder().apply(block).build()
    }
    fun fee(block: BreakdownItemBuilder.() -> Unit) {
        fee = BreakdownItemBuilder().apply(block).build()
    }

    fun build() = Breakdown(
        items,
        shipping,
        taxes,
        fee
    )
}
