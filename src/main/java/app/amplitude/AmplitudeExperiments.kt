package app.amplitude

typealias AmplitudeExperiments = storage.AmplitudeExperiments
