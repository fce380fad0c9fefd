package splashstates

import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs

/**
 * What the splash screen does next: reload the login page, lead to another screen, log out,
 * tell the user they are not part of a fleet, or nothing.
 */
sealed class SplashState

data object Reload : SplashState()

data object BrowseVehicles : SplashState()

data object FleetManager : SplashState()

data class Productivity(val vin: String) : SplashState()

data object VehicleSearch : SplashState()

data class VehicleHistory(val vehicles: List<BraleNiaInfo>) : SplashState()

data object ConsentIntroduction : SplashState()

data class TermsAndCondition(val termsAndConditionArgs: TermsAndConditionArgs) : SplashState()

data object Logout : SplashState()

data object NotPartOfFleet : SplashState()

data object NotPartOfFleetWithLogout : SplashState()

data object None : SplashState()
