package ui

/** The screen state marker under the name some states use; see [UiState]. */
typealias UiState2 = UiState
