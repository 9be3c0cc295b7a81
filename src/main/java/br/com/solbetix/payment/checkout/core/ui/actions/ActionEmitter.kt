/*
 * Pairs a flow of actions with their suspending sender; actionChannel() builds the delegate that
 * provides both.
 */
package br.com.solbetix.payment.checkout.core.ui.actions

import kotlinx.coroutines.flow.Flow

internal interface ActionEmitter<T> {
    val actionFlow: Flow<T>
    suspend fun sendAction(action: T)
}

internal fun <T> actionChannel(): ActionChannelDelegate<T> = ActionChannelDelegate()
