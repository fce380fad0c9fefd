/*
 * A NavigationEvent2 that carries TermsAndConditionArgs, with value equality from the data class.
 */
package connectivity.error

import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs

data class NavigateToTermsConditions(val args: TermsAndConditionArgs) : NavigationEvent2()
