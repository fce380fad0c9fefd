package app.calmelio

/** An event of the fleet chargers screen, under the name its dispatcher imports. */
typealias FleetChargerUiEvent = ViewEvent
