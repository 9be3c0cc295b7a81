package br.com.solbetix.payment.checkout.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Interface to provide coroutine dispatchers.
 */
interface CoroutineDispatchersProvider {
    /**
     * Dispatcher for UI thread operations.
     */
    val main: CoroutineDispatcher

    /**
     * Dispatcher for IO operations.
     */
    val io: CoroutineDispatcher
}
