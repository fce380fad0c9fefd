package errorview

/** The errors the error view can show in place of a screen's content. */
enum class ErrorModel {
    /** The device is offline. */
    CONNECTIVITY
}

/** The error models screens pass to [ErrorViewDelegate.showError]. */
object ErrorModels {
    val connectivityError: ErrorModel = ErrorModel.CONNECTIVITY
}
