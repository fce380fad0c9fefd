package app.analytics

typealias AmplitudeExperiments = storage.AmplitudeExperiments
