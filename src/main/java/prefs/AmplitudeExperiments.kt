package prefs

typealias AmplitudeExperiments = storage.AmplitudeExperiments
