/*
 * Shows a payment checkout in a modal bottom sheet that opens itself on first composition and
 * finishes only after its hide animation ends. BottomsheetScreen holds the view model, the sheet
 * state and two flags: showExitConfirmation, raised by back presses from BottomsheetView, and
 * shouldClose, raised by the dialog's confirm button or by dismissing the sheet. BottomsheetView
 * renders the view model's loading, webview, empty or error state, sends retries as intents and
 * hosts the exit dialog. Results reach the caller as view model actions or directly from the
 * webview.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.solbetix.payment.checkout.R
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.ui.AsyncUiState
import br.com.solbetix.payment.checkout.core.ui.actions.ObserveAsAction
import br.com.solbetix.payment.checkout.core.ui.components.DefaultLoadingComponent
import br.com.solbetix.payment.checkout.core.ui.components.ErrorComponent
import br.com.solbetix.payment.checkout.core.ui.toWebviewInput
import br.com.solbetix.payment.checkout.features.checkout.webview.WebViewScreen
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomsheetScreen(
    modifier: Modifier = Modifier,
    input: PaymentRequest,
    viewModel: BottomsheetViewModel = koinViewModel {
        // The request is passed to Koin as a parameter, so the view model is built for this
        // payment.
        parametersOf(input)
    },
    onResult: (CheckoutResult) -> Unit,
    onFinish: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Actions are one-off events, and each ReturnCheckoutResult goes straight to onResult.
    ObserveAsAction(flow = viewModel.action.actionFlow) { action ->
        when (action) {
            is BottomsheetAction.ReturnCheckoutResult -> onResult(action.result)
        }
    }

    var showExitConfirmation by remember { mutableStateOf(false) }
    // Set by sheet dismissal or by confirming exit; nothing sets it back to false, so closing
    // cannot be cancelled.
    var shouldClose by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Four fifths of the screen height, so an 800dp screen gives a 640dp sheet body.
    val targetHeight = screenHeight * 4 / 5

    // Keyed on Unit, this runs once when the screen enters composition and animates the sheet
    // open.
    LaunchedEffect(Unit) {
        scope.launch { sheetState.show() }
    }

    // Reruns whenever shouldClose changes. hide() suspends until the sheet is off screen, so
    // onFinish is called only after the animation ends.
    LaunchedEffect(shouldClose) {
        if (shouldClose) {
            scope.launch {
                sheetState.hide()
                onFinish()
            }
        }
    }

    // Swiping down or tapping outside sets shouldClose directly, so it closes without the
    // confirmation dialog.
    ModalBottomSheet(
        onDismissRequest = { shouldClose = true },
        modifier = modifier.offset(y = 56.dp),
        sheetState = sheetState
    ) {
        // The height is fixed at targetHeight, and weight with fill = false lets the box take less
        // space if the sheet has less room.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(targetHeight)
                .weight(1f, fill = false),
            contentAlignment = Alignment.TopStart
        ) {
            BottomsheetView(
                modifier = Modifier.fillMaxSize(),
                state = uiState,
                onIntent = viewModel::handleIntent,
                onResult = onResult,
                onFinish = { showExitConfirmation = true },
                showExitConfirmation = showExitConfirmation,
                onDismissDialog = { showExitConfirmation = false },
                onConfirmExit = { shouldClose = true }
            )
        }
    }
}

@Composable
internal fun BottomsheetView(
    modifier: Modifier = Modifier,
    state: AsyncUiState<BottomsheetState>,
    onIntent: (BottomsheetIntent) -> Unit,
    onResult: (CheckoutResult) -> Unit,
    onFinish: () -> Unit,
    showExitConfirmation: Boolean,
    onDismissDialog: () -> Unit,
    onConfirmExit: () -> Unit,
) {
    // The 56dp bottom padding matches the 56dp downward offset on the sheet, so the lower edge of
    // the content stays visible.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 56.dp),
        contentAlignment = Alignment.Center
    ) {
        // A Success holding Empty draws nothing, leaving the box blank.
        when (state) {
            AsyncUiState.Loading -> DefaultLoadingComponent()
            is AsyncUiState.Success -> when (val s = state.data) {
                is BottomsheetState.Webview -> {
                    WebViewScreen(input = s.toWebviewInput(), onResult = onResult)
                }

                is BottomsheetState.Empty -> Unit
            }

            is AsyncUiState.Error -> {
                // The button only sends Retry; what reloads is up to the view model.
                ErrorComponent(
                    title = stringResource(R.string.error_title),
                    buttonText = stringResource(R.string.error_button),
                    description = stringResource(R.string.error_description_body),
                    onButtonClick = { onIntent(BottomsheetIntent.Retry) }
                )
            }
        }
    }
    // Always enabled, so system back never leaves directly; it calls onFinish, which in
    // BottomsheetScreen shows the confirmation dialog.
    BackHandler(enabled = true) { onFinish() }
    // Visibility comes from the caller's flag, so this view keeps no dialog state of its own.
    if (showExitConfirmation) {
        ExitConfirmationDialog(onConfirm = onConfirmExit, onDismiss = onDismissDialog)
    }
}

@Composable
private fun ExitConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside and the "Não" button both call onDismiss, which clears the flag.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = onConfirm) { Text("Sim") } },
        dismissButton = { Button(onClick = onDismiss) { Text("Não") } },
        title = { Text("Sair do pagamento?") },
        text = { Text("Se você sair agora, todo o progresso será perdido.") }
    )
}

/**
 * The previews pass no-op callbacks and differ only in state.
 */
@Preview(showBackground = true)
@Composable
fun BottomsheetViewLoadingPreview() {
    BottomsheetView(
        state = AsyncUiState.Loading,
        onIntent = {},
        onResult = {},
        onFinish = {},
        showExitConfirmation = false,
        onDismissDialog = {},
        onConfirmExit = {},
    )
}

@Preview(showBackground = true)
@Composable
fun BottomsheetViewErrorPreview() {
    BottomsheetView(
        state = AsyncUiState.Error(throwable = Throwable("Erro de teste")),
        onIntent = {},
        onResult = {},
        onFinish = {},
        showExitConfirmation = false,
        onDismissDialog = {},
        onConfirmExit = {},
    )
}
