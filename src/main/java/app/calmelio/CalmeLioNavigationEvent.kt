package app.calmelio

/** The navigation event the charging view model emits, under the name its callers use. */
internal typealias CalmeLioNavigationEvent = NavigateEvent
