package br.com.solbetix.payment.checkout.features.checkout.webview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content shown in place of the WebView in previews.
 */
public object WebViewScreenPreviewContent {
    /**
     * Stands in for the WebView in previews, where a WebView cannot render.
     */
    internal val webViewPlaceholder: @Composable () -> Unit = {
        Text(text = "WebView não renderiza no preview")
    }
}
