package logging

/**
 * Writes one message to the app's log.
 */
interface Logger {
    fun log(message: String)
}
