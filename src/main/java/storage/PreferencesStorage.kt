package storage

/**
 * One of the app's shared-preferences files, opened with the kind of file it is.
 */
typealias PreferencesStorage = AmplitudeExperiments
