package errorhandling

/** The error a screen shows, which the user can dismiss. */
interface ErrorHandlingViewModel {
    fun dismissError()
}
