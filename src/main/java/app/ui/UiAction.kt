package app.ui

/** The screen event marker under the name this package's users implement; see [ui.UiAction]. */
interface UiAction : ui.UiAction
