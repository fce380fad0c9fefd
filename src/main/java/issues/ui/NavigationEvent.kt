package issues.ui

/** A screen that the existing issues list asks to open. */
sealed class NavigationEvent
