/*
 * Tests PersistentHeaderWebView under Robolectric, whose shadow only records the last URL and
 * extra headers given to loadUrl. When headers are given, the view's client takes over a tapped
 * link, loads it itself with the same headers, and passes page start and finish to the two
 * callbacks. When none are given, it leaves links to the WebView.
 */
package br.com.solbetix.payment.checkout.core.ui

import androidx.test.core.app.ApplicationProvider
import br.com.solbetix.payment.checkout.core.ui.components.PersistentHeaderWebView
import br.com.solbetix.payment.checkout.stubs.tappedLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: custom headers on the first load and kept on every later navigation. */
@RunWith(RobolectricTestRunner::class)
class PersistentHeaderWebViewTest {
    @Test
    fun headersGoWithTheFirstLoadAndEveryFollowedLink() {
        val started = mutableListOf<String>()
        val finished = mutableListOf<String>()
        val headers = mapOf("XDESP-SANDBOX" to "true")
        val webView = PersistentHeaderWebView(ApplicationProvider.getApplicationContext(), headers, { started += it }, { finished += it })
        webView.loadUrlWithCustomHeaders("https://pay/1")
        assertEquals(headers, shadowOf(webView).lastAdditionalHttpHeaders)

        val client = shadowOf(webView).webViewClient
        // true means the client handled the link itself; the following asserts show it reloaded
        // with the headers again.
        assertTrue(client.shouldOverrideUrlLoading(webView, tappedLink("https://pay/2")))
        assertEquals("https://pay/2", shadowOf(webView).lastLoadedUrl)
        assertEquals(headers, shadowOf(webView).lastAdditionalHttpHeaders)

        // The shadowed WebView fetches nothing, so page events are driven by hand. Only these
        // calls reach the callbacks.
        client.onPageStarted(webView, "https://pay/2", null)
        client.onPageFinished(webView, "https://pay/2")
        assertEquals(listOf("https://pay/2"), started)
        assertEquals(listOf("https://pay/2"), finished)
    }

    @Test
    fun withoutHeadersTheWebViewFollowsLinksItself() {
        // Built with no headers and no callbacks.
        val webView = PersistentHeaderWebView(ApplicationProvider.getApplicationContext())
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tappedLink("https://pay/2")))
    }
}
