package app.log

/**
 * A logger with four levels, lowest first: verbose, debug, info and warn.
 */
interface Logger2 {
    fun verbose(message: String)

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)
}
