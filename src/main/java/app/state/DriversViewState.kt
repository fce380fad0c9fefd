package app.state

/** Where an assignment or removal of a driver on the drivers list stands. */
enum class DriversViewState {
    INITIAL,
    ASSIGNING,
    UNASSIGNING,
    ASSIGNED,
}
