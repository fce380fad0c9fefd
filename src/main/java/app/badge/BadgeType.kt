package app.badge

/** The bottom navigation tab that a badge belongs to. */
enum class BadgeType {
    VEHICLE,
    PRODUCTIVITY
}
