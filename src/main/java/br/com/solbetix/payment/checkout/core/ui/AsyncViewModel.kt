package br.com.solbetix.payment.checkout.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal abstract class AsyncViewModel<T> : ViewModel() {

    private val state = MutableStateFlow<AsyncUiState<T>>(AsyncUiState.Loading)

    /**
     * `onStart` fires when sharing begins, and `Lazily` never stops it, so the fetch runs
     * automatically once; later fetches need `refresh`.
     */
    val uiState: StateFlow<AsyncUiState<T>> = state
        .onStart { loadData() }
        .stateIn(viewModelScope, SharingStarted.Lazily, AsyncUiState.Loading)

    /**
     * Implementado pela subclasse: faz a chamada assíncrona efetiva
     * e retorna o resultado bruto. A conversão para [AsyncUiState] é
     * feita pela superclasse via [toUiState].
     */
    abstract suspend fun fetchData(): Result<T>

    /** Reexecuta [fetchData]. Útil para refresh após inicialização. */
    fun refresh() {
        loadData()
    }

    private fun loadData() {
        // Set synchronously, so a refresh shows `Loading` before the fetch resumes.
        state.value = AsyncUiState.Loading
        viewModelScope.launch {
            // Only a returned failure becomes `Error`.
            state.value = fetchData().toUiState()
        }
    }
}
