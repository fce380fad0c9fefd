package store

/**
 * One of the app's shared-preferences files, opened with the kind of file it is.
 */
typealias PreferencesStore = storage.AmplitudeExperiments
