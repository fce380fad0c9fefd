package unitsviewmodel

/** The units screen's view model, as its fragment holds it. */
interface UnitsViewModel
