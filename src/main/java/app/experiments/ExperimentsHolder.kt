package app.experiments

import app.amplitude.AmplitudeExperiments

/**
 * Holds the Amplitude experiments client and adds no behaviour of its own.
 */
class ExperimentsHolder(val amplitudeExperiments: AmplitudeExperiments)
