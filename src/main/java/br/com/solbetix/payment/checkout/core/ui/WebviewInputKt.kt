package br.com.solbetix.payment.checkout.core.ui

import br.com.solbetix.payment.checkout.features.bottomsheet.BottomsheetState
import br.com.solbetix.payment.checkout.features.launcher.LauncherState

/**
 * Both state types map the same three fields, so the WebView renders identically from either.
 */
internal fun LauncherState.Webview.toWebviewInput(): WebviewInput =
    WebviewInput(referenceId = referenceId, url = url, headers = headers)

internal fun BottomsheetState.Webview.toWebviewInput(): WebviewInput =
    WebviewInput(referenceId = referenceId, url = url, headers = headers)
