/*
 * Closed set of bottom-sheet intents, initialize and retry, with no data.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

internal sealed class BottomsheetIntent {
    data object Initialize : BottomsheetIntent()

    data object Retry : BottomsheetIntent()
}
