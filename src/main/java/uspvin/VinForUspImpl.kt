package uspvin

import javax.inject.Inject

/** The VIN source the vehicle history view model receives from the dependency graph. */
class VinForUspImpl @Inject constructor()
