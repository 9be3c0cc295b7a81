/*
 * Posts the payment order for the given request and turns the outcome into a screen state or a
 * one-off action. fetchData sends the input through postOrderUseCase, then mapSuccess or
 * mapFailure decides the result. An unfinished order with a return URL becomes a Webview state.
 * Other orders and API errors with an error body are sent on the action channel as a checkout
 * result, leaving the state Empty.
 */
package br.com.solbetix.payment.checkout.features.launcher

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

internal class LauncherViewModel(
    private val postOrderUseCase: PostOrderUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val input: PaymentRequest
) : AsyncViewModel<LauncherState>() {
    val action: ActionEmitter<LauncherAction> by actionChannel()

    /**
     * Both branches of the order call return a Result, and each mapper may emit an action before
     * it does.
     */
    override suspend fun fetchData(): Result<LauncherState> = postOrderUseCase.execute(input)
        .fold(
            onSuccess = { mapSuccess(it) },
            onFailure = { mapFailure(it) }
        )

    /**
     * Initialize and Retry take the same path through refresh().
     */
    fun handleIntent(intent: LauncherIntent) = when (intent) {
        LauncherIntent.Initialize,
        LauncherIntent.Retry -> refresh()
    }

    private suspend fun mapSuccess(orderResponse: OrderResponse): Result<LauncherState> {
        val isFinishedOrder = orderResponse.status.type in PaymentConstants.FINISHED_STATUSES
        val hasUrlToLoad = !orderResponse.returnUrl.isNullOrEmpty()

        // An order needs both conditions to open a webview; an unfinished order whose returnUrl is
        // empty goes to the else branch and is returned as processed.
        return if (!isFinishedOrder && hasUrlToLoad) {
            // The sandbox header is only sent in the homologation environment
            val additionalHeaders = when (getCurrentEnvironmentUseCase.environment()) {
                is PredefinedEnvironment.Homolog -> mapOf("XDESP-SANDBOX" to "true")
                else -> emptyMap()
            }

            Result.success(
                LauncherState.Webview(
                    referenceId = orderResponse.transaction.referenceId,
                    url = orderResponse.returnUrl,
                    headers = additionalHeaders
                )
            )
        } else {
            // The result is sent before Empty is returned, so the state carries no order data
            // here.
            action.sendAction(
                LauncherAction.ReturnCheckoutResult(
                    result = CheckoutResult.Processed(orderResponse.toCheckoutOutcome())
                )
            )

            Result.success(LauncherState.Empty)
        }
    }

    /**
     * Only an ApiException with a non-null errorResponse becomes a checkout failure; an
     * ApiException without a body stays a failed Result.
     */
    private suspend fun mapFailure(throwable: Throwable): Result<LauncherState> = if (
        throwable is ApiException && throwable.errorResponse != null
    ) {
        action.sendAction(
            LauncherAction.ReturnCheckoutResult(
                result = CheckoutResult.Failure(error = throwable.errorResponse.toErrorDetails())
            )
        )

        Result.success(LauncherState.Empty)
    } else {
        Result.failure(throwable)
    }
}
