/*
 * A WebView that turns on JavaScript, DOM storage, file access and automatic image loading when
 * built, then hands its header map and page start and finish callbacks to a
 * PersistentHeaderClient. Callers should load pages through loadUrlWithCustomHeaders so the
 * headers go with the first request.
 */
package br.com.solbetix.payment.checkout.core.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class PersistentHeaderWebView @JvmOverloads constructor(
    context: Context,
    private val customHeaders: Map<String, String> = emptyMap(),
    onPageStarted: ((String) -> Unit)? = null,
    onPageFinished: ((String) -> Unit)? = null
) : WebView(context) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.loadsImagesAutomatically = true
        webViewClient = PersistentHeaderClient(
            customHeaders = customHeaders,
            onPageStarted = onPageStarted,
            onPageFinished = onPageFinished
        )
    }

    /**
     * Load a URL with the custom headers
     */
    fun loadUrlWithCustomHeaders(url: String) {
        // The same header map given to the client in init is sent with this request; an empty map
        // sends no extra headers.
        loadUrl(url, customHeaders)
    }

}
