package app.ui.state

/** The screen state marker under the names some states use; see [ui.UiState]. */
typealias UiState = ui.UiState

/** The screen state marker under the names some states use; see [ui.UiState]. */
typealias UiState2 = ui.UiState
