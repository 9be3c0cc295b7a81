/*
 * Shows the payment checkout launcher. LauncherScreen gets a LauncherViewModel from Koin, built
 * with the PaymentRequest. It collects the model's uiState in a lifecycle-aware way and passes
 * each ReturnCheckoutResult action to onResult. LauncherView draws the async state: a loading
 * indicator, the WebViewScreen for a Webview state, nothing for Empty, or an error panel whose
 * button sends a Retry intent. The toolbar navigation icon and system back both open an exit
 * confirmation dialog held in local state, and only confirming it calls onFinish.
 */
package br.com.solbetix.payment.checkout.features.launcher

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.solbetix.payment.checkout.R
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.ui.AsyncUiState
import br.com.solbetix.payment.checkout.core.ui.toWebviewInput
import br.com.solbetix.payment.checkout.core.ui.actions.ObserveAsAction
import br.com.solbetix.payment.checkout.core.ui.components.DefaultLoadingComponent
import br.com.solbetix.payment.checkout.core.ui.components.ErrorComponent
import br.com.solbetix.payment.checkout.core.ui.components.KoinToolbar
import br.com.solbetix.payment.checkout.features.checkout.webview.WebViewScreen
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun LauncherScreen(
    modifier: Modifier = Modifier,
    input: PaymentRequest,
    viewModel: LauncherViewModel = koinViewModel { parametersOf(input) },
    onResult: (CheckoutResult) -> Unit,
    onFinish: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Actions come on a flow separate from uiState, so a result handed back by the ViewModel
    // reaches onResult as an event and is not kept as screen state.
    ObserveAsAction(flow = viewModel.action.actionFlow) { action ->
        when (action) {
            is LauncherAction.ReturnCheckoutResult -> onResult(action.result)
        }
    }
    // onResult reaches the host by two paths: WebViewScreen calls it directly, and the ViewModel
    // reaches it through the action flow above.
    LauncherView(modifier, state,viewModel::handleIntent, onResult, onFinish)
}

@Composable
internal fun LauncherView(
    modifier: Modifier = Modifier,
    state: AsyncUiState<LauncherState>,
    onIntent: (LauncherIntent) -> Unit,
    onResult: (CheckoutResult) -> Unit,
    onFinish: () -> Unit,
) {
    // The dialog flag lives only in this composable. remember keeps it across recompositions but
    // resets it when the composable leaves composition or the activity is recreated.
    var showExitConfirmationDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            KoinToolbar(
                title = stringResource(R.string.tool_bar_title),
                navigationIcon = { showExitConfirmationDialog = true },
            )
        }
    ) { paddingValues ->
        Box(
            modifier = modifier.padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                AsyncUiState.Loading -> DefaultLoadingComponent()
                is AsyncUiState.Success -> when (val data = state.data) {
                    is LauncherState.Webview -> WebViewScreen(
                        input = data.toWebviewInput(),
                        onResult = onResult
                    )
                    is LauncherState.Empty -> Unit

                }
                is AsyncUiState.Error -> ErrorComponent(
                    title = stringResource(id = R.string.error_title),
                    buttonText = stringResource(id = R.string.error_button),
                    description = stringResource(id = R.string.error_description_body),
                    onButtonClick = { onIntent(LauncherIntent.Retry) }
                )
            }
        }
    }

    // Enabled is fixed to true, so system back never pops this screen directly, whatever state is
    // shown; it only raises the dialog.
    BackHandler(enabled = true) {
        showExitConfirmationDialog = true
    }

    if (showExitConfirmationDialog) {
        ShowExitDialog(
            onConfirm = {
                showExitConfirmationDialog = false
                onFinish()
            },
            onDismiss = {
                // Usuário cancelou a saída, apenas fecha o diálogo
                showExitConfirmationDialog = false
            }
        )
    }
}

@Composable
private fun ShowExitDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = {  onConfirm() }) {
                Text("Sim, sair")
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text("Não")
            }
        },
        title = { Text(text = "Atenção") },
        text = { Text(text = "Tem certeza de que deseja sair do checkout de pagamento?") }
    )
}

@Preview(showBackground = true)
@Composable
fun LauncherViewLoadingPreview() {
    LauncherView(
        state = AsyncUiState.Loading,
        onIntent = {},
        onResult = {},
        onFinish = {},
    )
}

@Preview(showBackground = true)
@Composable
fun LauncherViewSuccessEmptyPreview() {
    LauncherView(
        state = AsyncUiState.Success(LauncherState.Empty),
        onIntent = {},
        onResult = {},
        onFinish = {},
    )
}

@Preview(showBackground = true)
@Composable
fun LauncherViewSuccessWebviewPreview() {
    // Uses a fixed url and empty headers to exercise the WebViewScreen branch.
    LauncherView(
        state = AsyncUiState.Success(
            LauncherState.Webview(
                referenceId = "some-id",
                url = "https://google.com",
                headers = emptyMap()
            )
        ),
        onIntent = {},
        onResult = {},
        onFinish = {},
    )
}

@Preview(showBackground = true)
@Composable
fun LauncherViewErrorPreview() {
    LauncherView(
        state = AsyncUiState.Error(Throwable("Erro de teste")),
        onIntent = {},
        onResult = {},
        onFinish = {},
    )
}
