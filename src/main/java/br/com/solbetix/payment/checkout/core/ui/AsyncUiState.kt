package br.com.solbetix.payment.checkout.core.ui

/**
 * Covariant `out T` lets `Loading` and `Error`, typed `Nothing`, stand in for any
 * `AsyncUiState<T>`.
 */
internal sealed interface AsyncUiState<out T> {
    data object Loading : AsyncUiState<Nothing>
    data class Success<T>(val data: T) : AsyncUiState<T>
    data class Error(val throwable: Throwable) : AsyncUiState<Nothing>
}
