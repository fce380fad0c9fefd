package vinextraction

import javax.inject.Inject

/** The VIN extraction the vehicle history view model receives from the dependency graph. */
class VinExtractorController @Inject constructor()
