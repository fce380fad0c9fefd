package app.sampling

/**
 * Decides whether an item is kept; the rate sampler is one.
 */
typealias Sampler = com.datadog.android.core.sampling.Sampler<Any>
