/*
 * Builds a cold flow that repeatedly runs a suspending block on the provider's io dispatcher,
 * emits each result to the collector, then waits the interval before the next run.
 */
package br.com.solbetix.payment.checkout.core.flow

import br.com.solbetix.payment.checkout.PollingConstants
import br.com.solbetix.payment.checkout.core.coroutines.CoroutineDispatchersProvider
import br.com.solbetix.payment.checkout.core.coroutines.DefaultCoroutineDispatchersProvider

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Creates a flow that polls a block periodically.
 */
fun <T> pollingFlow(
    intervalMillis: Long = PollingConstants.POLLING_INTERVAL,
    dispatchers: CoroutineDispatchersProvider = DefaultCoroutineDispatchersProvider(),
    block: suspend () -> T,
): Flow<T> =
    flow {
        // The loop ends once the collecting coroutine is cancelled; an exception thrown by block
        // is not caught, so it ends the flow.
        while (currentCoroutineContext().isActive) {
            val result = withContext(dispatchers.io) { block() }
            emit(result)
            // The first result is emitted without waiting, and each later run starts only after
            // this delay.
            delay(intervalMillis)
        }
    }
