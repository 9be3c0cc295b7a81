/*
 * Intents sent to the WebView view model; StartLoad reports a URL being loaded.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview

sealed class WebViewIntent {
    data class StartLoad(val url: String) : WebViewIntent()
}
