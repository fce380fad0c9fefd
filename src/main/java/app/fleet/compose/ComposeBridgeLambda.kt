package app.fleet.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import animationutil.LoadingAnimation
import app.appupdate.AppUpdateScreen
import app.checklist.ui2.ReportIssueComposables
import app.compose3.PlaceholderCards
import app.driver.ui.LocationHistoryScreens
import app.lights.LightsLoading
import app.lights.LightsShimmer
import app.productivity.ProductivityAnimations
import app.productivity.ProductivityComposables
import app.shimmer.PreviewWrapper
import app.telematics.TelematicsNotes
import app.pelsavo.PelsaVoScreen
import app.ui.card.DocumentsPage
import app.ui.card.DoorframePage
import app.ui.card.WindshieldPage
import app.ui.components.LoadingComponents
import app.ui.components.SearchBarComposables
import app.ui.components.SearchBarScreen
import charging.ui.ChargeHistoryComposables
import evtalia.ui.EvtaLiaScreen
import evtalia.ui.NotificationsEmptyState

// Shows one of several composables selected by kind; for kind 11, flags is the drawable resource of the icon.
class ComposeBridgeLambda(private val flags: Int, private val kind: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Callers pass raw numbers, so renumbering an entry changes what every existing caller
        // shows. Any kind outside 0 to 28 shows the placeholder card.
        when (kind) {
            0 -> FleetManagerOverviewContent.LoadingTile()
            1 -> FleetManagerOverviewContent.LoadingGrid()
            2 -> LocationHistoryScreens.ErrorMessage()
            3 -> LocationHistoryScreens.LoadingContent()
            4 -> LocationHistoryScreens.NoTripsMessage()
            5 -> LocationHistoryScreens.EmptyTripList()
            6 -> ProductivityAnimations.ChecklistAnimation()
            7 -> ProductivityAnimations.AcceptIcon()
            8 -> ProductivityComposables.ChargerTitle()
            9 -> PelsaVoScreen.PelsaVoWarning()
            10 -> ReportIssueComposables.AttachPhotoMaxHint()
            // Only this branch reads flags, which must be a valid drawable resource id because
            // painterResource loads it directly.
            11 -> Icon(painterResource(flags), "")
            12 -> SearchBarComposables.SearchIcon()
            13 -> SearchBarComposables.SearchIconButton()
            14 -> SearchBarScreen.CameraIcon()
            15 -> SearchBarScreen.SearchActionButton()
            16 -> LoadingComponents.LoadingSpinner()
            17 -> LoadingAnimation.Loading()
            18 -> PreviewWrapper.Preview()
            19 -> NotificationsEmptyState.EmptyState()
            20 -> EvtaLiaScreen.Heading()
            21 -> ChargeHistoryComposables.ChargeHistoryTitle()
            22 -> LightsLoading.LoadingPlaceholder()
            23 -> LightsShimmer.RangeShimmer()
            24 -> TelematicsNotes.OnlyTelematicsNote()
            25 -> DocumentsPage.Content()
            26 -> DoorframePage.Content()
            27 -> WindshieldPage.Content()
            28 -> AppUpdateScreen.Content()
            else -> PlaceholderCards.showPlaceholderCard()
        }
    }

}
