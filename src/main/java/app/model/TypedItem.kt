package app.model

/** The dialog state base under the name the dialog classes use; see [app.prefs.DialogState]. */
typealias TypedItem = app.prefs.DialogState
