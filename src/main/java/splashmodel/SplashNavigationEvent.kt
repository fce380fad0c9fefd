package splashmodel

import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

/**
 * Where the splash screen leads once login and the start-up checks are done.
 */
sealed class SplashNavigationEvent {
    data object ToConsent : SplashNavigationEvent()
    data object ToSettings : SplashNavigationEvent()
    data object ToDashboard : SplashNavigationEvent()
    data class ToVehicleDetails(val subscriptionType: SubscriptionType) : SplashNavigationEvent()
    data class ToProductivity(val subscriptionType: SubscriptionType) : SplashNavigationEvent()
    data class ToTermsAndConditions(val args: TermsAndConditionArgs) : SplashNavigationEvent()
    data object ToNoVehicle : SplashNavigationEvent()
    data object ToVehicleHistory : SplashNavigationEvent()
}
