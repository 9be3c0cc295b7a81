/*
 * Shows a full-size web view whose URL and headers come from a view model's state, and turns
 * payment status changes into checkout results for the caller. The view model is resolved through
 * Koin with the given input as its parameter. Page starts go back to it as StartLoad intents, and
 * PaymentStatusChanged actions are mapped through toResult before reaching onResult.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.ui.WebviewInput
import br.com.solbetix.payment.checkout.core.ui.actions.ObserveAsAction
import br.com.solbetix.payment.checkout.core.ui.components.WebViewComposable
import br.com.solbetix.payment.checkout.features.checkout.webview.data.toResult
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun WebViewScreen(
    modifier: Modifier = Modifier,
    input: WebviewInput,
    onResult: (CheckoutResult) -> Unit,
    viewModel: WebViewViewModel = koinViewModel(parameters = { parametersOf(input) })
) {
    // Collects only while the lifecycle is at least STARTED, so URL or header changes made in the
    // background show up on resume.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val actions = viewModel.action.actionFlow

    // Actions arrive as a separate flow from state, so each payment status emission triggers
    // onResult once, not on every recomposition.
    ObserveAsAction(flow = actions) {
        when (it) {
            is WebViewAction.PaymentStatusChanged -> onResult(it.data.toResult())
        }
    }

    Column(modifier.fillMaxSize()) {

        Box(
            modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Each page start reports its URL to StartLoad, so finalization follows the page's
            // navigation.
            WebViewComposable(
                url = state.url,
                customHeaders = state.headers,
                onPageStarted = { viewModel.handleIntent(WebViewIntent.StartLoad(it)) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WebViewScreenPreview() {
    Surface {
        // The default viewModel argument still calls koinViewModel, so this preview renders only
        // where Koin can supply WebViewViewModel.
        WebViewScreen(
            input = WebviewInput("some-id", "https://www.google.com", emptyMap()),
            onResult = {}
        )
    }
}
