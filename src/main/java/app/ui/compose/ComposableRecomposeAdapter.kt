/*
 * Holds four stored arguments and, when invoked as a composable, casts them to the parameters of
 * one of three composables chosen by `kind`. Kind 1 draws the top app bar, kind 0 the issue
 * details screen, and any other value the location info item. A creator must store values of the
 * types cast for its kind, or composition throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import app.ui.topbar.TopBarHelper.show as AppBar
import app.feature.lambdas.LocationInfoItem
import app.mapping.ResponseMappingLambda

// `kind` selects the composable the stored arguments are forwarded to.
class ComposableRecomposeAdapter(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // The Int in `fourth` goes between the title and the click lambda, and `third` must be
            // a TopAppBarScrollBehavior.
            1 -> AppBar(first as String, fourth, second as () -> Unit, third as TopAppBarScrollBehavior)
            // `first` may be null here because it is cast to a nullable Modifier.
            0 -> FleetManagerIssueDetailsScreen(
                first as Modifier?,
                second as FleetManagerIssueDetailsUiState,
                third as (Int) -> Unit
            )

            else -> LocationInfoItem(
                first as LocationInfo,
                third as ResponseMappingLambda,
                fourth,
                second as List<*>
            )
        }
    }
}
