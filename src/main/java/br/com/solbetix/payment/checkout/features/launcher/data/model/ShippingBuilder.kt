/*
 * Builds the shipping section. The address, delivery and price parts are each filled by running a
 * lambda on their own sub-builder and are built immediately, while deliveryDate is set directly.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class ShippingBuilder {
    var deliveryDate: String? = null
    private var address: PaymentRequest.Address? = null
    private var delivery: PaymentRequest.Delivery? = null
    private var price: PaymentRequest.Price? = null

    fun address(block: AddressBuilder.() -> Unit) {
        address = AddressBuilder().apply(block).build()
    }

    fun delivery(block: DeliveryBuilder.() -> Unit) {
        delivery = DeliveryBuilder().apply(block).build()
    }

    fun price(block: PriceBuilder.() -> Unit) {
        price = PriceBuilder().apply(block).build()
    }

    /**
     * Every part is optional, and any part left unset reaches Shipping as null.
     */
    fun build(): PaymentRequest.Shipping {
        return PaymentRequest.Shipping(deliveryDate, address, delivery, price)
    }
}
