/*
 * Builds the transaction section. The amount is filled through a nested AmountBuilder lambda,
 * while referenceId, businessId and account are set directly.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

class TransactionBuilder {
    var referenceId: String = ""
    var businessId: String? = null
    var account: String = ""
    private var amount: PaymentRequest.Amount? = null

    fun amount(block: AmountBuilder.() -> Unit) {
        amount = AmountBuilder().apply(block).build()
    }

    /**
     * Only the amount is enforced: build throws IllegalStateException if amount was never called,
     * while referenceId and account pass through unchecked.
     */
    fun build(): PaymentRequest.Transaction {
        return PaymentRequest.Transaction(
            referenceId = referenceId,
            businessId = businessId,
            account = account,
            amount = amount ?: throw IllegalStateException("amount is required")
        )
    }
}
