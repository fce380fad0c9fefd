package logging

/**
 * A logger with four levels: error, debug, info and warn; each call writes one message.
 */
interface Logger2 {
    fun logError(message: String)

    fun logDebug(message: String)

    fun logInfo(message: String)

    fun logWarn(message: String)
}
