package analytics

/**
 * A JVM shutdown hook that sends the events still queued in [amplitude] before the process ends.
 * kind tells which hook the instance was built as.
 */
class AmplitudeShutdownHook(
    private val amplitude: AmplitudeClient,
    private val kind: Int
) : Thread() {
    override fun run() {
        amplitude.flush()
    }
}
