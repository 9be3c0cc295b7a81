/*
 * Stand-in for the WebView's page engine, which Robolectric's WebView does not have: it records
 * what the SDK asks the WebView to load but fetches nothing and calls no WebViewClient. This
 * fetches each URL the WebView was last asked to load, with the headers it was given, reports the
 * page start and finish to the WebView's client, and follows a link on the page as a tap would.
 */
package br.com.solbetix.payment.checkout.stubs

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

class WebPageStandIn(private val webView: WebView) {
    private val http = OkHttpClient()
    private var shownUrl: String? = null

    var html: String = ""
        private set

    val url: String? get() = shadowOf(webView).lastLoadedUrl

    val headers: Map<String, String> get() = shadowOf(webView).lastAdditionalHttpHeaders.orEmpty()

    val text: String get() = html.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()

    /** Loads the page the WebView was last asked for, if it is a new one; true when it did. */
    fun load(): Boolean {
        val target = url ?: return false
        if (target == shownUrl) return false
        shownUrl = target
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, target, null)
        html = http.newCall(Request.Builder().url(target).apply { headers.forEach { (k, v) -> header(k, v) } }.build())
            .execute().use { it.body?.string().orEmpty() }
        client.onPageFinished(webView, target)
        return true
    }

    /**
     * Follows the link with [id] on the shown page, as a tap would: the client may take it over,
     * else the WebView loads it; then the new page is loaded.
     */
    fun follow(id: String) {
        val href = Regex("id=\"$id\" href=\"([^\"]+)\"").find(html)?.groupValues?.get(1)
            ?: error("no link '$id' on the page: $text")
        val target = checkNotNull(shownUrl).toHttpUrl().resolve(href).toString()
        if (!shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tappedLink(target))) webView.loadUrl(target)
        load()
    }
}

/** The request a WebView hands its client when the user taps a link to [url]. */
fun tappedLink(url: String): WebResourceRequest = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
