package termsview

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs

/** The terms and conditions screen's arguments, as the splash screen's directions put them. */
class TermsFragmentArgs(val termsConditionsArgs: TermsAndConditionArgs) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsFragmentArgs {
            bundle.classLoader = TermsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = requireNotNull(bundle.getParcelable<TermsAndConditionArgs>("termsConditionsArgs")) {
                "Argument \"termsConditionsArgs\" is missing"
            }
            return TermsFragmentArgs(args)
        }
    }
}
