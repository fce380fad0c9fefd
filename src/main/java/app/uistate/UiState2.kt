package app.uistate

/** The screen state marker under the name some states use; see [ui.UiState]. */
typealias UiState2 = ui.UiState
