package com.melbevan.weldevex.feature.notification.settings.base.model

import com.melbevan.weldevex.lib.model.evtaLia.MessageType

/**
 * The sections of the notification settings screen, each with the message types it holds.
 */
enum class NotificationSettingsGroup(val types: Set<MessageType>) {
    DRIVER_SAFETY(
        setOf(
            MessageType.IMPACT,
            MessageType.SPEEDING_OVER_THRESHOLD,
            MessageType.SPEEDING_OVER_POSTED,
            MessageType.SEAT_BELT_VIOLATION,
        )
    ),
    VEHICLE_HEALTH(
        setOf(
            MessageType.TYRE_PRESSURE,
            MessageType.SAFETY_RECALLS,
            MessageType.SERVICE_RULES,
            MessageType.LOW_CHARGE_12V_BATTERY,
        )
    ),
    VEHICLE_MISUSE(
        setOf(
            MessageType.MISUSE,
            MessageType.EXCESSIVE_IDLING,
        )
    ),
    EV_VEHICLE(
        setOf(
            MessageType.LOW_RANGE,
            MessageType.LOW_CHARGE,
            MessageType.CHARGE_FAULT,
            MessageType.NOT_PLUGGED_IN,
        )
    );

    companion object {
        /* The section of a message type, or null when no section shows it */
        fun of(type: MessageType): NotificationSettingsGroup? {
            for (group in values()) {
                if (group.types.contains(type)) return group
            }
            return null
        }
    }
}
