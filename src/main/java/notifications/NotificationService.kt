package notifications

/* The notification settings calls under the name that the app component uses */
typealias NotificationService = app.notifications2.NotificationSettingsApi
