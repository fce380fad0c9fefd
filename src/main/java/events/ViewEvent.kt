package events

import ui.UiEvent

/** An event that a screen sends to its view model. */
interface ViewEvent : UiEvent
