package store

/**
 * The app's settings kept in one of its shared-preferences files.
 */
class SettingsStoreImpl(
    val storage: PreferencesStore,
) : SettingsStore
