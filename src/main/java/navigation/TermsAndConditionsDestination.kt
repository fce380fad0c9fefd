package navigation

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import util.appendPathParams
import util.toJsonString

/**
 * The terms and conditions screen shown after login while new terms wait for acceptance. The
 * terms travel as URL-safe Base64 of their JSON form, which the screen's view model decodes.
 */
object TermsAndConditionsDestination {
    const val route: String = "TERMS_AND_CONDITIONS_SCREEN"

    private const val ARGS_KEY: String = "KEY_TERMS_AND_CONDITIONS_SCREEN_ARGS"

    fun createRoute(args: TermsAndConditionArgs): String = appendPathParams(
        route,
        ARGS_KEY to Base64.encodeToString(args.toJsonString().toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
    )
}
