/*
 * Lists actions the bottom sheet raises; the only one carries a CheckoutResult.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

import br.com.solbetix.payment.checkout.core.CheckoutResult

internal sealed interface BottomsheetAction {
    data class ReturnCheckoutResult(val result: CheckoutResult) : BottomsheetAction
}
