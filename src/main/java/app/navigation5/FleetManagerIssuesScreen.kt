/*
 * Builds the FLEET_MANAGER_ISSUES_SCREEN route, carrying a DorroRexArgs in its one argument.
 */
package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * Base64 hides JSON characters such as '/' and '?', and the URL-safe alphabet writes '-' and '_'
 * in place of '+' and '/'.
 */
data object FleetManagerIssuesScreen : SdkConfiguration(
  apiKey = "FLEET_MANAGER_ISSUES_SCREEN",
  *arrayOf("FLEET_MANAGER_ISSUES_SCREEN_ARGS")
) {
  // The args are passed as URL-safe Base64 of their JSON form
  fun toRoute(navArgs : DorroRexArgs) = appendPathParams(
    apiKey,
    "FLEET_MANAGER_ISSUES_SCREEN_ARGS" to Base64.encodeToString(
      navArgs.toJsonString().toByteArray(Charsets.UTF_8),
      Base64.URL_SAFE
    )
  )
}
