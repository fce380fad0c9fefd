package app.calmelio

/**
 * An event of the charging screens, sent by the screen to its view model.
 */
abstract class ViewEvent
