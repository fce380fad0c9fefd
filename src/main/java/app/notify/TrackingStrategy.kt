package app.notify

/**
 * Whether tracing context is injected into tracked requests, and the predicate that picks them.
 */
class TrackingStrategy(val enabled: Boolean, val predicate: TrackingPredicate)
