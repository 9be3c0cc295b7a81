/*
 * Sends an order to OrderApi and turns the network response into a Result, filling a blank account
 * or currency code from SdkConfigProvider defaults first. execute always runs
 * validateAndCorrectAccount before posting, and that method builds a new request through nested
 * data class copies rather than changing the given one.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import br.com.solbetix.payment.checkout.core.network.adapters.unwrapped
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest

internal class PostOrderUseCase(private val service: OrderApi) {
    /**
     * Cria um pedido usando o [paymentRequest] dado.
     * Se a conta ou a moeda da transação estiverem em branco, usa os padrões de [SdkConfigProvider].
     */
    suspend fun execute(paymentRequest: PaymentRequest): Result<OrderResponse> {
        val validatedRequest = validateAndCorrectAccount(paymentRequest)
        return service.postOrder(validatedRequest).unwrapped()
    }

    private fun validateAndCorrectAccount(
        paymentRequest: PaymentRequest
    ): PaymentRequest {
        val defaultAccount = SdkConfigProvider.account
        val defaultCurrency = SdkConfigProvider.currency
        val currentTransaction = paymentRequest.transaction
        val currentAccount = currentTransaction.account
        // A blank account (empty or whitespace only) is replaced by the default: "  " becomes
        // SdkConfigProvider.account, while "acc1" is kept.
        val correctedAccount = if (currentAccount.isBlank()) defaultAccount else currentAccount
        // The currency code follows the same blank rule, and toString() turns whichever value is
        // chosen into the String that the copy expects.
        val correctedAmount = currentTransaction.amount.copy(
            currencyCode = (currentTransaction.amount.currencyCode.takeIf { it.isNotBlank() }
                ?: defaultCurrency).toString()
        )
        val correctedTransaction = currentTransaction.copy(
            account = correctedAccount.toString(),
            amount = correctedAmount
        )
        return paymentRequest.copy(transaction = correctedTransaction)
    }
}
