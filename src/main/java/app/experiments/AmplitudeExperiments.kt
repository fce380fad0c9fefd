package app.experiments

typealias AmplitudeExperiments = storage.AmplitudeExperiments
