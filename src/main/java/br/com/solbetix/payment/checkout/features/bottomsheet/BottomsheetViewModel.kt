/*
 * Turns the result of posting the payment order into the bottom sheet's state. An order that is
 * still open and has a return URL becomes a Webview state. A finished order, an order without a
 * URL, or an API error with an error body sends a ReturnCheckoutResult action and leaves the state
 * Empty. Other failures come back as a failed Result.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.network.ApiException
import br.com.solbetix.payment.checkout.core.network.environment.GetCurrentEnvironmentUseCase
import br.com.solbetix.payment.checkout.core.network.environment.PredefinedEnvironment
import br.com.solbetix.payment.checkout.core.ui.AsyncViewModel
import br.com.solbetix.payment.checkout.core.ui.actions.ActionEmitter
import br.com.solbetix.payment.checkout.core.ui.actions.actionChannel
import br.com.solbetix.payment.checkout.core.utils.PaymentConstants
import br.com.solbetix.payment.checkout.features.launcher.data.OrderResponse
import br.com.solbetix.payment.checkout.features.launcher.data.PostOrderUseCase
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import br.com.solbetix.payment.checkout.features.launcher.data.toCheckoutOutcome

/** Cria o pedido e expõe Webview ou Empty como estado; resultados finais seguem via ação. */
internal class BottomsheetViewModel(
    private val postOrderUseCase: PostOrderUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val input: PaymentRequest,
) : AsyncViewModel<BottomsheetState>() {

    /**
     * Carries one-shot outcomes: mapSuccess and mapFailure send on it before returning Empty, so
     * the final result goes here rather than into the state.
     */
    val action: ActionEmitter<BottomsheetAction> by actionChannel()

    /**
     * Each call posts the same input again, so Initialize and Retry both re-submit the whole
     * order.
     */
    override suspend fun fetchData(): Result<BottomsheetState> =
        postOrderUseCase
            .execute(input)
            .fold(
                onSuccess = { response -> mapSuccess(response) },
                onFailure = { throwable -> mapFailure(throwable) },
            )

    fun handleIntent(intent: BottomsheetIntent) {
        when (intent) {
            BottomsheetIntent.Initialize -> refresh()
            BottomsheetIntent.Retry -> refresh()
        }
    }

    private suspend fun mapSuccess(orderResponse: OrderResponse): Result<BottomsheetState> {
        // An order counts as open only when its status type is outside FINISHED_STATUSES, so a
        // finished order that has a URL still takes the else branch.
        val isFinishedOrder = PaymentConstants.FINISHED_STATUSES.contains(orderResponse.status.type)
        val hasUrlToLoad = !orderResponse.returnUrl.isNullOrEmpty()

        return if (!isFinishedOrder && hasUrlToLoad) {
            // The sandbox header is added only in the Homolog environment; any other environment
            // gets no extra headers.
            val headers =
                if (getCurrentEnvironmentUseCase.environment() is PredefinedEnvironment.Homolog) {
                    mapOf("XDESP-SANDBOX" to "true")
                } else {
                    emptyMap()
                }

            Result.success(
                BottomsheetState.Webview(
                    referenceId = orderResponse.transaction.referenceId,
                    url = orderResponse.returnUrl,
                    headers = headers,
                )
            )
        } else {
            // Finished orders, and orders whose returnUrl is null or empty, are reported as
            // Processed through the action channel.
            action.sendAction(
                BottomsheetAction.ReturnCheckoutResult(
                    CheckoutResult.Processed(orderResponse.toCheckoutOutcome()),
                )
            )
            Result.success(BottomsheetState.Empty)
        }
    }

    private suspend fun mapFailure(throwable: Throwable): Result<BottomsheetState> =
        if (throwable is ApiException && throwable.errorResponse != null) {
            action.sendAction(
                BottomsheetAction.ReturnCheckoutResult(
                    CheckoutResult.Failure(throwable.errorResponse.toErrorDetails()),
                )
            )
            // Returned as a success with Empty, because the failure was already sent as an action.
            Result.success(BottomsheetState.Empty)
        } else {
            Result.failure(throwable)
        }
}
