/*
 * Launcher states: Empty carries nothing, while Webview carries a reference id, URL and header
 * map.
 */
package br.com.solbetix.payment.checkout.features.launcher

sealed class LauncherState {

    data object Empty : LauncherState()

    data class Webview(
        val referenceId: String,
        val url: String,
        val headers: Map<String, String>
    ) : LauncherState()
}
