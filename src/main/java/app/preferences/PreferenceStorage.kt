package app.preferences

typealias PreferenceStorage = storage.AmplitudeExperiments
