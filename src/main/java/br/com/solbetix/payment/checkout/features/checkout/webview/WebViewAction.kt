/*
 * Defines events the WebView view model emits; PaymentStatusChanged carries a payment order
 * response.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview

import br.com.solbetix.payment.checkout.features.checkout.webview.data.PaymentOrderResponse

internal sealed interface WebViewAction {
    data class PaymentStatusChanged(val data: PaymentOrderResponse) : WebViewAction
}
