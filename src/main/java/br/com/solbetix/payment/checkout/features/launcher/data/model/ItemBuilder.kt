/*
 * Collects one payment request item through mutable properties plus nested category and price
 * blocks, then build assembles a PaymentRequest.Item. Category and price can only be set by their
 * blocks, each running a fresh sub-builder and keeping its built result.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class ItemBuilder {
    private var category: PaymentRequest.Category? = null
    private var price: PaymentRequest.Price? = null
    var type: String? = null
    var id: String? = null
    var name: String? = null
    var quantity: Int = 1
    var sellerId: String? = null
    var serviceDate: String? = null

    fun category(block: CategoryBuilder.() -> Unit) {
        // Calling category again replaces the earlier value instead of merging into it.
        category = CategoryBuilder().apply(block).build()
    }

    fun price(block: PriceBuilder.() -> Unit) {
        price = PriceBuilder().apply(block).build()
    }

    /**
     * Throws IllegalStateException at the first missing required field, checked in the order
     * category, price, type, id, name; quantity defaults to 1, and sellerId and serviceDate may
     * stay null.
     */
    fun build(): PaymentRequest.Item {
        return PaymentRequest.Item(
            category = category ?: throw IllegalStateException("category is required"),
            price = price ?: throw IllegalStateException("price is required"),
            type = type ?: throw IllegalStateException("type is required"),
            id = id ?: throw IllegalStateException("id is required"),
            name = name ?: throw IllegalStateException("name is required"),
            quantity = quantity,
            sellerId = sellerId,
            serviceDate = serviceDate
        )
    }
}
