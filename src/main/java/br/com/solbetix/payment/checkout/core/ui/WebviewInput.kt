package br.com.solbetix.payment.checkout.core.ui

import br.com.solbetix.payment.checkout.features.bottomsheet.BottomsheetState
import br.com.solbetix.payment.checkout.features.launcher.LauncherState

/**
 * Representação única dos parâmetros necessários para renderizar o
 * WebView do checkout.
 *
 * Mapeado a partir de [LauncherState.Webview] ou [BottomsheetState.Webview]
 * via [toWebviewInput].
 */
internal data class WebviewInput(
    val referenceId: String,
    val url: String,
    val headers: Map<String, String>,
)

/**
 * Both state types map the same three fields, so the WebView renders identically from either.
 */
internal fun LauncherState.Webview.toWebviewInput(): WebviewInput =
    WebviewInput(referenceId = referenceId, url = url, headers = headers)

internal fun BottomsheetState.Webview.toWebviewInput(): WebviewInput =
    WebviewInput(referenceId = referenceId, url = url, headers = headers)
