package app.registry

/**
 * Tells whether the current process is one in which the application skips dependency injection.
 * The app names no such process, so every process runs with injection.
 */
object ProcessInspector {

    @JvmStatic
    fun isMatchedProcess(): Boolean = false
}
