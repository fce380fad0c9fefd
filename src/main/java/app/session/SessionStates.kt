package app.session

/** What starting a user session leads to, under the name the session initializer returns. */
typealias LoadedUserStatus = NavigationEvent2

/** A failed session step, under the name the session initializer builds it by. */
internal typealias ErrorEvent2 = ErrorEvent

/** The user is a fleet manager. */
data object FleetManagerState : NavigationEvent2()

/** The driver has no vehicle assigned. */
data object NoVehicleState : NavigationEvent2()

/** The user's role is not one the app knows. */
data object UnknownRoleState : NavigationEvent2()
