/*
 * Hosts a PersistentHeaderWebView in Compose, filling the given space on a white background. The
 * factory builds the view with the headers and callbacks, and the update step loads the url with
 * those headers whenever it differs from the page the view reports.
 */
package br.com.solbetix.payment.checkout.core.ui.components

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComposable(
    modifier: Modifier = Modifier,
    url: String,
    customHeaders: Map<String, String> = emptyMap(),
    onPageStarted: ((String) -> Unit)? = null,
    onPageFinished: ((String) -> Unit)? = null
) {
    // Set from inside the factory once the view exists.
    var webView: PersistentHeaderWebView? by remember { mutableStateOf<PersistentHeaderWebView?>(null) }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory is only rebuilt when the headers or callbacks change
        val factory = remember(customHeaders, onPageStarted, onPageFinished) {
            { context: android.content.Context ->
                PersistentHeaderWebView(
                    context = context,
                    customHeaders = customHeaders,
                    onPageStarted = onPageStarted,
                    onPageFinished = onPageFinished
                ).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(Color.WHITE)
                    webView = this
                }
            }
        }

        // Remembered per url, so a new url gives AndroidView a new update lambda.
        val update = remember(url) {
            { view: PersistentHeaderWebView ->
                if (view.url != url) {
                    view.loadUrlWithCustomHeaders(url)
                }
            }
        }

        // AndroidView calls the factory to create the view and then runs update on it.
        AndroidView(
            factory = factory,
            modifier = Modifier.fillMaxSize(),
            update = update
        )
    }
}
