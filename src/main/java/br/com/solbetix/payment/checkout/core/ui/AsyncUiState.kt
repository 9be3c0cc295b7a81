/*
 * Models an async result as loading, success with data, or error with its throwable, and converts
 * a Kotlin Result into it, optionally mapping the success value first.
 */
package br.com.solbetix.payment.checkout.core.ui

internal sealed interface AsyncUiState<out T> {
    data object Loading : AsyncUiState<Nothing>
    data class Success<T>(val data: T) : AsyncUiState<T>
    data class Error(val throwable: Throwable) : AsyncUiState<Nothing>
}

internal fun <T> Result<T>.toUiState(): AsyncUiState<T> =
    fold(
        onSuccess = { AsyncUiState.Success(it) },
        onFailure = { AsyncUiState.Error(it) },
    )

/**
 * block runs only on success; a failure passes through unchanged as Error.
 */
internal fun <I, O> Result<I>.mapUiState(block: (I) -> O): AsyncUiState<O> =
    fold(
        onSuccess = { AsyncUiState.Success(block(it)) },
        onFailure = { AsyncUiState.Error(it) },
    )
