package com.melbevan.weldevex.feature.message.centre.model

/**
 * The date sections of the message list; NONE holds messages older than the last 60 days.
 */
enum class DateGroup {
    TODAY,
    YESTERDAY,
    LAST_60_DAYS,
    NONE
}
