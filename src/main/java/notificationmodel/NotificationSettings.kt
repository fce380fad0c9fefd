package notificationmodel

/** The notifications screen's two switches: in-app and push notifications. */
data class NotificationSettings(val inAppEnabled: Boolean, val pushNotificationEnabled: Boolean)

/** One notification setting as the user switches it. */
typealias NotificationToggle = com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
