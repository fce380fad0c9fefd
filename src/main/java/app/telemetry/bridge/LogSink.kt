package app.telemetry.bridge

/**
 * The log facade held as an instance (ArrayCache.cache): each call is handed to every planted
 * tree, as Logger2's companion does.
 */
class LogSink(val kind: Int) {
    fun errorAll(vararg args: Any?) {
        Logger2.errorAll(*args)
    }

    fun logError(message: String) {
        Logger2.errorAll(message)
    }
}
