package action

/** The screen event marker under the name this package's users import; see [ui.UiAction]. */
typealias UiAction = ui.UiAction
