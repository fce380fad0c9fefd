package experiments

typealias AmplitudeExperiments = storage.AmplitudeExperiments
