package app.flags

/**
 * A feature flag that the experiments do not decide, held by the feature flags beside the
 * experiment ones. kind tells which flag it was built for.
 */
class StaticFeatureFlag(val kind: Int)
