/*
 * Declares the only navigation event this settings screen emits, which is going back.
 */
package com.melbevan.weldevex.feature.notification.settings.model

sealed class NotificationSettingNavigationEvent {
    data object NavigateBack : NotificationSettingNavigationEvent()
}
