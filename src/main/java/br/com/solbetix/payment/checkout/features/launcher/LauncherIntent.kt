/*
 * Initialize and Retry carry no data, so each is a singleton.
 */
package br.com.solbetix.payment.checkout.features.launcher

sealed class LauncherIntent {

    data object Initialize : LauncherIntent()

    data object Retry : LauncherIntent()
}
