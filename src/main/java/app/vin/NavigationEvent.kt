package app.vin

/** A step that the VIN entry screen asks to open. */
sealed class NavigationEvent
