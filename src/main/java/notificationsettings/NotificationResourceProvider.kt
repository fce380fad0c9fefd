package notificationsettings

import resources.ResourceProvider

/**
 * Texts of the notification settings screen, such as the low range field's hints.
 */
class NotificationResourceProvider(val stringProvider: ResourceProvider)
