package app.calmelio

import ui.UiEvent

/**
 * An event of the charging screens, sent by the screen to its view model.
 */
abstract class ViewEvent : UiEvent
