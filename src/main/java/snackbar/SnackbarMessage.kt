package snackbar

/** A snackbar the screen should show, under the package some screens import it from. */
typealias SnackbarMessage = app.snackbar.SnackbarMessage
