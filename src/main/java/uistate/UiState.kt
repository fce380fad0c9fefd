package uistate

import screenerror.ScreenError

/**
 * The state a screen part is in, such as the dialog it shows or that it shows none, or the data
 * it shows (the [ViewState] family). kind tells the subclasses apart where they are built.
 */
abstract class UiState(kind: Int) {
    /** The same data, shown as loading; a state without data (a dialog state) stays as it is. */
    open fun toLoading(): UiState = this

    /** The same as [toLoading]. */
    fun asLoading(): UiState = toLoading()

    /** The same data under the given error; a state without data stays as it is. */
    open fun toError(error: ScreenError): UiState = this
}
