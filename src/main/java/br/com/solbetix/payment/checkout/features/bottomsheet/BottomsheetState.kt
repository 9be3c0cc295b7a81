/*
 * The checkout sheet either loads a page, with its reference id and request headers, or shows
 * nothing.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

/** Estados da bottom sheet de checkout. */
internal sealed class BottomsheetState {
    data class Webview(
        val referenceId: String,
        val url: String,
        val headers: Map<String, String>,
    ) : BottomsheetState()

    data object Empty : BottomsheetState()
}
