package app.messages.mapping2

/**
 * Pairs a notification's id with its raw message-type string.
 */
data class NotificationMetadata(
    val notificationId: String,
    val messageType: String
)
