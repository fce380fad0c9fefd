package app.config

/**
 * How often stored batches are uploaded: [intervalMs] is the base upload interval.
 */
enum class AnchorsFactory(val intervalMs: Long) {
    AVERAGE(1000L)
}
