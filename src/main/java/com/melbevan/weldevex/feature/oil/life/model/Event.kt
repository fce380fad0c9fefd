/*
 * Closed set of two navigation events: going back, or going to login.
 */
package com.melbevan.weldevex.feature.oil.life.model

sealed class Event {
    data object NavigateBack : Event()
    data object NavigateToLogin : Event()
}
