package ui

/** The state a screen draws; a view model holds one and replaces it on each event. */
interface UiState
