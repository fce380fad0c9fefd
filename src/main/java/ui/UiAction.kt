package ui

/** An event that a screen sends to its view model; the view model reduces it like any [UiEvent]. */
interface UiAction : UiEvent
