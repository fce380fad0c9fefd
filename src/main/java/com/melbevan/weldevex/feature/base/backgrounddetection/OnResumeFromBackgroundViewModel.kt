package com.melbevan.weldevex.feature.base.backgrounddetection

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells a screen whether the app has come back from the background: the flag is set when the
 * whole app stops, and the screen that refreshes on it clears it.
 */
class OnResumeFromBackgroundViewModel : ViewModel(), DefaultLifecycleObserver {
    val isFromBackground = MutableStateFlow(false)

    val isResumedFromBackground: Boolean
        get() = isFromBackground.value

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        isFromBackground.value = true
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
