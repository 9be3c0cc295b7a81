package br.com.solbetix.payment.checkout.core.ui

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
