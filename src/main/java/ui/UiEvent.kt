package ui

/** Something the user or the system does that a view model reduces into a new state. */
interface UiEvent
