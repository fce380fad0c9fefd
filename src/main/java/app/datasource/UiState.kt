package app.datasource

/** The screen state marker under the name some states use; see [ui.UiState]. */
typealias UiState = ui.UiState
