package store

/**
 * A store of the app's settings.
 */
interface SettingsStore
