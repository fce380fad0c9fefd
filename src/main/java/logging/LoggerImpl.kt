package logging

/**
 * Writes each message to the app's log as a debug entry.
 */
class LoggerImpl : Logger {
    override fun log(message: String) {
        AppLog.d(message)
    }
}
