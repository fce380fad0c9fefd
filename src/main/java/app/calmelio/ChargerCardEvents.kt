package app.calmelio

/** The charger card was opened. */
internal data object OpenChargerEvent : ViewEvent()

/** The charger card's expanded state was switched. */
internal data object ToggleEvent : ViewEvent()

/** The charging history was opened. */
internal data object OpenHistoryEvent : ViewEvent()
