package preferences

/**
 * A cache's shared-preferences file (vehicle details, fleet manager), as the app component opens it.
 */
typealias CachePreferences = storage.AmplitudeExperiments
