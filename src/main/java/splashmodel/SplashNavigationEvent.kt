package splashmodel

import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs

/**
 * Where the splash screen leads once login and the start-up checks are done.
 */
sealed class SplashNavigationEvent {
    data object ToConsent : SplashNavigationEvent()
    data object ToSettings : SplashNavigationEvent()
    data object ToDashboard : SplashNavigationEvent()
    data object ToVehicleDetails : SplashNavigationEvent()
    data class ToTermsAndConditions(val args: TermsAndConditionArgs) : SplashNavigationEvent()
    data object ToNoVehicle : SplashNavigationEvent()
    data object ToVehicleHistory : SplashNavigationEvent()
}
