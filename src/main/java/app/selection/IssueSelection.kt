package app.selection

/** The kind of the current view, under the name the state holders read it by. */
typealias IssueSelection = app.rum.ViewType
