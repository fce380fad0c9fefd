package com.melbevan.weldevex.feature.base.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.UiEvent
import ui.UiState

abstract class BaseViewModel<S : UiState, E : UiEvent>(initialVal: S) : ViewModel() {

    private val _state: MutableStateFlow<S> = MutableStateFlow(initialVal)
    val state: StateFlow<S> get() = _state.asStateFlow()

    abstract fun reduce(event: E)

    fun setState(newState: S.() -> S) {
        _state.update(newState)
    }

    /**
     * For a reducer shared by several state types: what it returns must be of this view model's
     * state type, or this throws ClassCastException.
     */
    @JvmName("setStateFromAny")
    @Suppress("UNCHECKED_CAST")
    fun setState(reducer: (S) -> Any?) {
        _state.update { reducer(it) as S }
    }

    fun onEvent(event: E) = reduce(event)

}
