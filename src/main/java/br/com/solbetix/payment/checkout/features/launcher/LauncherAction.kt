/*
 * Sealed launcher actions; ReturnCheckoutResult carries a CheckoutResult as its payload.
 */
package br.com.solbetix.payment.checkout.features.launcher

import br.com.solbetix.payment.checkout.core.CheckoutResult

sealed interface LauncherAction {

    data class ReturnCheckoutResult(
        val result: CheckoutResult,
    ): LauncherAction
}
