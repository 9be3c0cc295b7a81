package br.com.solbetix.payment.checkout.features.checkout.webview.data

import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import br.com.solbetix.payment.checkout.core.coroutines.CoroutineDispatchersProvider
import br.com.solbetix.payment.checkout.core.flow.pollingFlow
import br.com.solbetix.payment.checkout.core.network.adapters.unwrapped
import br.com.solbetix.payment.checkout.core.utils.PaymentConstants
import br.com.solbetix.payment.checkout.core.utils.PaymentLogger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Polls the order while the payment page is shown, restarting for each new page URL, and emits
 * one final answer: a finished order, or the capture of an authorized one. When the polling
 * timeout passes first, the last answer received (if any) is emitted instead.
 */
internal class HandlePaymentFinalizationUseCase(
    private val api: PaymentApi,
    private val dispatchers: CoroutineDispatchersProvider,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(urlState: Flow<String>, referenceId: String): Flow<PaymentOrderResponse> = flow {
        var lastResponse: PaymentOrderResponse? = null
        val finalResponse = withTimeoutOrNull(SdkConfigProvider.pollingTimeout) {
            urlState
                .flatMapLatest {
                    pollingFlow(SdkConfigProvider.pollingInterval, dispatchers) { api.getOrder(referenceId).unwrapped() }
                }
                .mapNotNull { polled ->
                    polled.onFailure { PaymentLogger.e(throwable = it) { "Falha ao consultar o pedido $referenceId" } }
                        .getOrNull()
                        ?.also { lastResponse = it }
                        ?.let { finalize(it) }
                }
                .first()
        }
        (finalResponse ?: lastResponse)?.let { emit(it) }
    }

    /** The final answer for [order], or null while the payment goes on. */
    private suspend fun finalize(order: PaymentOrderResponse): PaymentOrderResponse? = when (order.status.type) {
        in PaymentConstants.FINISHED_STATUSES -> order
        in PaymentConstants.CAPTURE_STATUSES -> order.orderId?.let { orderId ->
            api.captureOrder(orderId).unwrapped()
                .onFailure { PaymentLogger.e(throwable = it) { "Falha ao capturar o pedido $orderId" } }
                .getOrNull()
        }
        else -> null
    }
}
