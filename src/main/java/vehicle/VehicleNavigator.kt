package vehicle

import javax.inject.Inject

/** The navigation the vehicle search view model receives from the dependency graph. */
class VehicleNavigator @Inject constructor()
