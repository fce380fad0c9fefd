package transforms

import com.melbevan.weldevex.lib.network.response.AppRequirementsDataResponse
import com.melbevan.weldevex.model.AppRequirements

/**
 * A mapping of the requirements repository [target], chosen by [kind]. Kind 19 turns the
 * requirements response into the app's requirements: the lowest supported version code is the
 * Android build number.
 */
class AppRequirementsTransform(
    @Suppress("unused") private val target: Any,
    kind: Int,
) : (AppRequirementsDataResponse) -> AppRequirements {

    init {
        require(kind == 19) { "Unknown mapping kind $kind" }
    }

    override fun invoke(response: AppRequirementsDataResponse): AppRequirements =
        AppRequirements(response.appRequirements.android.buildNumber)
}
