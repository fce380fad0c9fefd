package app.lambdas2

/** The target one flag is evaluated for: its [context]. */
data class FlagTarget(val context: FlagContext)
