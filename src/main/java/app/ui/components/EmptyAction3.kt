package app.ui.components

/**
 * No-op action
 */
val EmptyAction3 = {}
