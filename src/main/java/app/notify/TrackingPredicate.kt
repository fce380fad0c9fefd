package app.notify

/**
 * Picks which requests a [TrackingStrategy] applies to; [kind] selects the rule.
 */
class TrackingPredicate(val kind: Int)
