package config

/** The app's feature flags under the name the logbook view model imports; see [app.featureflags.FeatureFlags]. */
typealias FeatureFlags = app.featureflags.FeatureFlags
