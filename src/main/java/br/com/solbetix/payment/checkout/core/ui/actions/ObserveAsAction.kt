/*
 * Runs a Compose effect that passes each value from a flow to a callback, restarting collection
 * whenever the lifecycle, either key or the flow itself changes.
 */
package br.com.solbetix.payment.checkout.core.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Collects the flow on the immediate main dispatcher while the lifecycle is at least STARTED.
@Composable
internal fun <T> ObserveAsAction(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    onAction: suspend CoroutineScope.(T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner.lifecycle, key1, key2, flow) {
        // Collection is cancelled when the lifecycle drops below STARTED and begins again on
        // return, so onAction never runs while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect {
                    onAction(it)
                }
            }
        }
    }
}
