/*
 * Binds the provider's main and io dispatchers to the kotlinx.coroutines global Main and IO
 * dispatchers.
 */
package br.com.solbetix.payment.checkout.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Default implementation of [CoroutineDispatchersProvider].
 */
class DefaultCoroutineDispatchersProvider : CoroutineDispatchersProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
}
