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

    fun onEvent(event: E) = reduce(event)

}
