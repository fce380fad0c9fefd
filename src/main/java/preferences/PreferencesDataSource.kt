package preferences

/**
 * One of the app's shared-preferences files, read through its sharedPreferences.
 */
typealias PreferencesDataSource = storage.AmplitudeExperiments
