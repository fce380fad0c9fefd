package app.session

/** Whether the current session is tracked, under the name the state holders read it by. */
typealias SessionState = app.rum.ListItemData
