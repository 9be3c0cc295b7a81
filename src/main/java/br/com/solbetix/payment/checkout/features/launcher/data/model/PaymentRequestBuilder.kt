/*
 * Assembles a PaymentRequest through a Kotlin DSL. Each section method runs its lambda on a fresh
 * sub-builder, builds that section at once and stores the result, while simple values are set as
 * public properties. build() checks the required sections and copies everything into the request.
 * paymentRequest is the entry point: it creates a builder, applies the caller's block and calls
 * build. Calling a section method twice replaces the earlier value instead of merging with it.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class PaymentRequestBuilder {
    private var store: PaymentRequest.Store? = null
    private var transaction: PaymentRequest.Transaction? = null
    var countryCode: String? = null
    private var paymentMethod: PaymentRequest.PaymentMethod? = null
    private var payer: PaymentRequest.Payer? = null
    private var buyer: PaymentRequest.Buyer? = null
    private var address: PaymentRequest.Address? = null
    private var shipping: PaymentRequest.Shipping? = null
    private var items: List<PaymentRequest.Item> = emptyList()
    var ipAddress: String? = null
    var verifiedId: Boolean? = null
    var descriptor: String? = null
    var useBottomSheet: Boolean? = null
    var deviceFingerprint: String? = null
    var notificationUrl: List<String>? = null
    var sessionId: String? = null
    var paymentUrl: String? = null
    private var redirectUrl: PaymentRequest.RedirectUrl? = null
    private var terms: PaymentRequest.Term? = null

    fun store(block: StoreBuilder.() -> Unit) {
        store = StoreBuilder().apply(block).build()
    }

    fun transaction(block: TransactionBuilder.() -> Unit) {
        transaction = TransactionBuilder().apply(block).build()
    }

    fun paymentMethod(block: PaymentMethodBuilder.() -> Unit) {
        paymentMethod = PaymentMethodBuilder().apply(block).build()
    }

    fun payer(block: PayerBuilder.() -> Unit) {
        payer = PayerBuilder().apply(block).build()
    }

    fun buyer(block: BuyerBuilder.() -> Unit) {
        buyer = BuyerBuilder().apply(block).build()
    }

    fun address(block: AddressBuilder.() -> Unit) {
        address = AddressBuilder().apply(block).build()
    }

    fun shipping(block: ShippingBuilder.() -> Unit) {
        shipping = ShippingBuilder().apply(block).build()
    }

    /**
     * Each block gets its own ItemBuilder, so three blocks yield three items in call order. A
     * second call replaces the whole list instead of appending to it, and a call with no blocks
     * sets an empty list.
     */
    fun items(vararg itemBlocks: ItemBuilder.() -> Unit) {
        this.items = itemBlocks.map { ItemBuilder().apply(it).build() }
    }

    /**
     * The vararg form turns the URLs into a list and overwrites the public property. If the
     * property is also set directly, or this is called again, only the last value is kept.
     */
    fun notificationUrl(vararg urls: String) {
        notificationUrl = urls.toList()
    }

    fun redirectUrl(block: RedirectUrlBuilder.() -> Unit) {
        redirectUrl = RedirectUrlBuilder().apply(block).build()
    }

    fun terms(block: TermsBuilder.() -> Unit) {
        terms = TermsBuilder().apply(block).build()
    }

    /**
     * Throws IllegalStateException if store, transaction, countryCode, paymentMethod or payer was
     * never set. The other fields stay null when unset, and items defaults to an empty list.
     */
    fun build(): PaymentRequest {
        return PaymentRequest(
            store = store ?: throw IllegalStateException("store is required"),
            transaction = transaction ?: throw IllegalStateException("transaction is required"),
            countryCode = countryCode ?: throw IllegalStateException("countryCode is required"),
            paymentMethod = paymentMethod ?: throw IllegalStateException("paymentMethod is required"),
            payer = payer ?: throw IllegalStateException("payer is required"),
            buyer = buyer,
            address = address,
            shipping = shipping,
            items = items,
            ipAddress = ipAddress,
            verifiedId = verifiedId,
            descriptor = descriptor,
            useBottomSheet = useBottomSheet,
            deviceFingerprint = deviceFingerprint,
            notificationUrl = notificationUrl,
            sessionId = sessionId,
            paymentUrl = paymentUrl,
            redirectUrl = redirectUrl,
            terms = terms,
        )
    }
}

fun paymentRequest(block: PaymentRequestBuilder.() -> Unit): PaymentRequest {
    return PaymentRequestBuilder().apply(block).build()
}
