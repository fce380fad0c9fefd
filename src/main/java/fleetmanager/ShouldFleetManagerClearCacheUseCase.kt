package fleetmanager

import preferences.PreferencesStore

/**
 * The fleet manager cache file, where a change of distance unit leaves the flag that tells the
 * overview to load its data again.
 */
class ShouldFleetManagerClearCacheUseCase(val preferencesStore: PreferencesStore)
