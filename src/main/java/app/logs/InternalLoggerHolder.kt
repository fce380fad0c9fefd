package app.logs

/**
 * Holds the one logger that the monitoring set-up writes its warnings and errors to.
 */
object InternalLoggerHolder {

    @JvmField
    val logger = InternalLogger()
}
