package logging

/**
 * Writes one message to the app's log.
 */
interface Logger {
    fun log(message: String)

    /** The app's log, for a step that carries no message of its own. */
    companion object {
        fun log() = AppLog.d("")
    }
}
