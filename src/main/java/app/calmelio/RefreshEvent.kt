package app.calmelio

/** The fleet chargers screen was pulled down to load its chargers again. */
internal data object RefreshEvent : ViewEvent()
