package settings

/**
 * One of the app's shared-preferences files, under the name the issue category view model imports;
 * see [preferences.Preferences].
 */
typealias Preferences = preferences.Preferences
