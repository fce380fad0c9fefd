package com.melbevan.weldevex.feature.settings.model

/**
 * One-off events of the settings screen.
 */
sealed class Event {
    /** Asks the user to confirm logging out. */
    data object LogoutConfirmation : Event()
}
