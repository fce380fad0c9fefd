package app.trees

/**
 * A log destination planted in [LoggerRegistry]; each call of the log facade is handed to every
 * planted tree.
 */
interface LogTree {
    fun flushAll()

    fun warnAll(vararg args: Any?)

    fun closeAll()

    fun errorAll(vararg args: Any?)

    fun resetAll()

    fun forwardAll(vararg args: Any?)
}
