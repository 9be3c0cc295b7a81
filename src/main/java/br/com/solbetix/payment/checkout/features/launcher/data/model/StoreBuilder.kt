/*
 * Produces a PaymentRequest.Store. build passes code through without checking it, and category and
 * storeIdentifier may stay null.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class StoreBuilder {
    var code: String = ""
    var category: String? = null
    var storeIdentifier: String? = null

    fun build(): PaymentRequest.Store {
        return PaymentRequest.Store(code, category, storeIdentifier)
    }
}
