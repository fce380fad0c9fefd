package app.memory

/** The vehicle details cache file under the name the drivers list takes it by. */
typealias VehicleDetailsCachePreferences = storage.AmplitudeExperiments
