package draverio

import analytics3.AmplitudeAnalytics

/**
 * Holds the analytics object that LoadAlveRioCategoryLambda reads for category view calls.
 */
class AlveRioCategoryAnalytics(
    val amplitudeAnalytics: AmplitudeAnalytics
)
