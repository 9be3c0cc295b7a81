/*
 * Holds the WebView input as UI state and turns page loads into payment status events. The screen
 * reports each loaded URL through handleIntent, which updates lastLoadUrl. The finalization use
 * case, started once in init with the reference ID, observes that flow, and each response it emits
 * goes out through action as PaymentStatusChanged.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.solbetix.payment.checkout.core.ui.WebviewInput
import br.com.solbetix.payment.checkout.core.ui.actions.ActionEmitter
import br.com.solbetix.payment.checkout.core.ui.actions.actionChannel
import br.com.solbetix.payment.checkout.core.utils.PaymentLogger
import br.com.solbetix.payment.checkout.features.checkout.webview.data.HandlePaymentFinalizationUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WebViewViewModel(
    data: WebviewInput,
    private val handlePaymentFinalizationUseCase: HandlePaymentFinalizationUseCase
) : ViewModel() {
    val action: ActionEmitter<WebViewAction> by actionChannel()

    private val state = MutableStateFlow(data)
    val uiState = state.stateIn(viewModelScope, SharingStarted.Lazily, data)

    /**
     * Starts at the input URL, so the use case sees the initial page before any StartLoad intent
     * arrives.
     */
    private val lastLoadUrl = MutableStateFlow(data.url)

    init {
        PaymentLogger.i(message = {
            "WebView iniciada com parâmetros:\n" +
                    "URL: ${data.url} \n" +
                    "refID: ${data.referenceId}"
        })

        viewModelScope.launch {
            handlePaymentFinalizationUseCase(
                urlState = lastLoadUrl,
                referenceId = data.referenceId
            ).collect {
                action.sendAction(WebViewAction.PaymentStatusChanged(it))
            }
        }
    }

    fun handleIntent(intent: WebViewIntent) {
        when (intent) {
            is WebViewIntent.StartLoad -> {
                // MutableStateFlow ignores a value equal to the current one, so loading the same
                // URL again passes nothing new to the use case.
                lastLoadUrl.update { intent.url }
            }
        }
    }
}
