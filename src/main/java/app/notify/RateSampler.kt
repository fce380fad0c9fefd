package app.notify

/**
 * Keeps an item with the given probability (0.0 to 1.0 scaled to a percentage by the library).
 */
typealias RateSampler = com.datadog.android.core.sampling.RateBasedSampler<Any>
