package app.ui.components

/**
 * No-op action
 */
val NoOpAction = {}
