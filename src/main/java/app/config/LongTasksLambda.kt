package app.config

/**
 * Turns on the tracking of main-thread tasks longer than [thresholdMs] in the RUM
 * configuration; a threshold of zero or less turns it off.
 */
class LongTasksLambda(private val thresholdMs: Long, private val builder: ConfigurationBuilder) : () -> Unit {

    override fun invoke() {
        builder.rumConfig = builder.rumConfig?.copy(longTaskTracking = thresholdMs > 0L)
    }
}
