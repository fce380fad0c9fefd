package app.lambdas2

/** A feature flag of the experiments client, known by its [key]. */
data class FeatureFlag(val key: String)
