package app.experiments

import app.amplitude.AmplitudeExperiments

/**
 * Holds the Amplitude experiments client and adds no behaviour of its own. kind tells which
 * feature flag the holder was built for.
 */
class ExperimentsHolder(val amplitudeExperiments: AmplitudeExperiments, val kind: Int)
