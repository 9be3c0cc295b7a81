package br.com.solbetix.payment.checkout.core.ui

internal fun <T> Result<T>.toUiState(): AsyncUiState<T> =
    fold(
        onSuccess = { AsyncUiState.Success(it) },
        onFailure = { AsyncUiState.Error(it) },
    )

/**
 * `block` runs only on success; an exception it throws propagates instead of becoming `Error`.
 */
internal fun <I, O> Result<I>.mapUiState(block: (I) -> O): AsyncUiState<O> =
    fold(
        onSuccess = { AsyncUiState.Success(block(it)) },
        onFailure = { AsyncUiState.Error(it) },
    )
