package uistate

/**
 * The state a screen part is in, such as the dialog it shows or that it shows none. kind tells
 * the subclasses apart where they are built.
 */
abstract class UiState(kind: Int)
