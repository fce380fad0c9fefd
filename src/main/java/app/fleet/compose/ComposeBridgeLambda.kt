/*
 * A composable function object that renders exactly one composable each time it is invoked, picked
 * by the kind value fixed at construction. Kinds 0 through 28 each map to one component, such as
 * loading, error, empty-list, icon, search and document-page views. Any other kind falls back to
 * showPlaceholderCard. Only kind 11 reads flags, so for every other kind its value has no effect.
 */
package app.fleet.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import animationutil.Loading
import app.appupdate.AppUpdateScreen
import app.checklist.ui2.AttachPhotoMaxHint
import app.compose3.showPlaceholderCard
import app.driver.ui.EmptyTripList
import app.driver.ui.ErrorMessage
import app.driver.ui.LoadingContent
import app.driver.ui.NoTripsMessage
import app.lights.LoadingPlaceholder
import app.lights.RangeShimmer
import app.productivity.AcceptIcon
import app.productivity.ChargerTitle
import app.productivity.ChecklistAnimation
import app.shimmer.PreviewWrapper
import app.pelsavo.PelsaVoWarning
import app.ui.card.DocumentsPage
import app.ui.card.DoorframePage
import app.ui.card.WindshieldPage
import app.ui.components.LoadingComponents
import app.ui.components.CameraIcon
import app.ui.components.SearchActionButton
import app.ui.components.SearchIcon
import app.ui.components.SearchIconButton
import app.ui.sheet.VinSearchHints
import charging.ui.ChargeHistoryTitle
import evtalia.ui.EvtaLiaScreen
import evtalia.ui.NotificationsEmptyState

// Shows one of several composables selected by kind; for kind 11, flags is the drawable resource of the icon.
class ComposeBridgeLambda(private val flags: Int, private val kind: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The when ends in else, so a negative or out-of-range kind such as -1 or 29 renders the
        // placeholder card instead of failing.
        when (kind) {
            0 -> LoadingTile()
            1 -> LoadingGrid()
            2 -> ErrorMessage()
            3 -> LoadingContent()
            4 -> NoTripsMessage()
            5 -> EmptyTripList()
            6 -> ChecklistAnimation()
            7 -> AcceptIcon()
            8 -> ChargerTitle()
            9 -> PelsaVoWarning()
            10 -> AttachPhotoMaxHint()
            // painterResource loads flags as a drawable resource, so a value that is not a
            // drawable id fails here, while composing, not when the object is built.
            11 -> Icon(painterResource(flags), "")
            12 -> SearchIcon()
            13 -> SearchIconButton()
            14 -> CameraIcon()
            15 -> SearchActionButton()
            16 -> LoadingComponents.LoadingSpinner()
            17 -> Loading()
            // Preview takes the composer and an int as explicit parameters, so the current
            // composer and 0 are passed by hand here.
            18 -> PreviewWrapper.Preview(currentComposer, 0)
            19 -> NotificationsEmptyState.EmptyState()
            20 -> EvtaLiaScreen.Heading()
            21 -> ChargeHistoryTitle()
            22 -> LoadingPlaceholder()
            23 -> RangeShimmer()
            24 -> VinSearchHints.onlyFordTelematicsNote()
            25 -> DocumentsPage.Content()
            26 -> DoorframePage.Content()
            27 -> WindshieldPage.Content()
            28 -> AppUpdateScreen()
            else -> showPlaceholderCard()
        }
    }

}
