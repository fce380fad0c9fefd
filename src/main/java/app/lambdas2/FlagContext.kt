package app.lambdas2

/** What flags are evaluated against: the user and group values by name. */
data class FlagContext(val values: Map<String, Any?>)
