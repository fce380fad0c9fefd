package preferences

/**
 * One of the app's shared-preferences files, under the name the vehicle search view model imports.
 */
typealias Preferences = storage.AmplitudeExperiments
