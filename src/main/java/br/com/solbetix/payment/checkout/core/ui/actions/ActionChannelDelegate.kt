/*
 * Backs a delegated ActionEmitter property with one buffered channel, so every read of the
 * property returns the same emitter and flow.
 */
package br.com.solbetix.payment.checkout.core.ui.actions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ActionChannelDelegate<T> : ReadOnlyProperty<Any?, ActionEmitter<T>> {

    private val actionChannel = Channel<T>(Channel.BUFFERED)

    private val actionEmitter = object : ActionEmitter<T> {
        // Each sent action reaches only one collector; several collectors share out actions
        // instead of each seeing all.
        override val actionFlow = actionChannel.receiveAsFlow()

        override suspend fun sendAction(action: T) {
            actionChannel.send(action)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = actionEmitter
}
