package splashscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs

/** From the splash screen to the vehicle search, with its arguments. */
data class SplashToVehicleSearchDirections(val args: VehicleSearchArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.direction_splash_to_vehicle_search

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("args", args) }
}

/** From the splash screen to the terms and conditions, with their arguments. */
data class SplashToTermsAndConditionDirections(val termsConditionsArgs: TermsAndConditionArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.direction_splash_to_terms_and_condition

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("termsConditionsArgs", termsConditionsArgs) }
}
