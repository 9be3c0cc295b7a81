package br.com.solbetix.payment.checkout.core.ui.components

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps [customHeaders] on every navigation inside the page and reports each page start and finish.
 */
internal class PersistentHeaderClient(
    private val customHeaders: Map<String, String>,
    private val onPageStarted: ((String) -> Unit)?,
    private val onPageFinished: ((String) -> Unit)?,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Without headers to add, the WebView follows the link itself.
        if (customHeaders.isEmpty()) return false
        view.loadUrl(request.url.toString(), customHeaders)
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinished?.invoke(url)
    }
}
