package app.main

import accessibility.AccessibilityComposables
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import appnav.AppNavLambdas
import app.version.UnsupportedVersion
import app.compose.banners.BannerHolder
import cachedsingletons.CachedSingletons
import camera.CameraLambdas
import category.CategoryNavLambdas
import checklist.ChecklistLambdas
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.main.view.MainActivity
import ui.compose2.ComposableCache
import app.navigation.compose.ComposeLambdas
import composenav.ComposeNavLambdas
import app.compose.dialogs.ConfirmationLambdas
import app.compose.screens.ComposableScreens
import app.compose.screens.DialogLambdas
import app.nav.scaffold.ErrorComposables
import app.compose.forms.FormComposables
import header.HeaderComposables
import app.compose.home.HomeComposables
import homenav.HomeLambdas
import issues.IssuesLambdas
import app.navigation4.ComposableLambdaHolder
import ui.compose.ComposableLambdas
import logbook.LogbookComposables
import navcomposables.NavigationComposables
import navcompose.NavComposeAltLambdas
import navcompose.NavComposeLambdas
import app.navigation5.AccessibilityRoute
import app.navigation5.JalreRelNav
import navigation.BadgesScreen
import navigation.ChecklistRoute
import navigation.FindMyVinScreen as ComposeScreen
import app.navigation5.ConsentOptionsScreen
import app.navigation5.DebugSettingsScreen
import app.navigation5.DriverMiteNexScreen
import app.navigation5.DriverCalmeLioScreen
import app.navigation5.DriverPrivacyModeScreen
import app.navigation5.DriverVehicleDetailsScreen
import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.EvmeTecScreen
import app.navigation5.MiteNexScreen
import app.navigation5.FleetChargersScreen
import app.navigation5.FleetManagerBatteryLevelsScreen
import app.navigation5.FleetManagerEnlargedImagesScreen
import app.navigation5.FleetManagerHealthCategoryScreen
import app.navigation5.FleetManagerIssueDetailsScreen
import app.navigation5.FleetManagerIssuesScreen
import app.navigation5.FleetManagerOverviewScreen
import navigation.HeaderContentLambda
import navigation.HeaderRenderLambda
import navigation.HomeContentRoute
import navigation.HomeRoute
import navigation.IssueQuestionArgs
import app.navigation5.LogbookRoute
import app.navigation5.EvtaLiaMapScreen
import app.navigation5.EvtaLiaMessageDetailsScreen
import app.navigation5.NavTransitions
import app.navigation5.NavigationArgs
import app.navigation5.NavigationArgsKey
import navigation.NavigationArgsSecondary
import app.navigation5.NavigationRoute
import app.navigation5.NavigationRoutes
import app.navigation5.NotificationSettingsRoute
import app.navigation5.MimeDexNav
import navigation.OverlayScreen
import navigation.PageRenderLambda
import navigation.PreviewScreen
import app.navigation5.PrivacySettingsRoute
import navigation.RefreshCallback
import app.navigation5.ReportIssueScreen
import app.navigation5.RouteKeys
import navigation.SecondaryOverlayScreen
import navigation.SheetScreen
import app.navigation5.SingleVehicleLocationScreen
import navigation.SnapToZeroDispatcher
import app.navigation5.TermsSettingsScreen
import app.navigation5.UnitsRoute
import app.navigation5.VehicleHistoryScreen
import navigation.ViewTracker
import app.navigation5.VinScannerScreen
import navlambdas.NavigationLambdas
import overlay.OverlayLambdas
import app.navigation.compose2.PreviewLambdas
import reportissue.ReportIssueComposables
import route.RouteLambdas
import app.ui.screens.ScreenComposeLambdas
import screens.ScreensLambdas
import app.compose.settings.SettingsComposables
import app.navigation.composable.SettingsLambdas
import settingsnav.SettingsNavLambdas
import app.compose.sheet.SheetLambdas
import app.nav.compose.SheetComposables
import singletons.ComposableSingletons
import tabs.TabOverlayLambdas
import app.compose.overlay.TabScreenLambda
import units.UnitsLambdas
import vehicledetails.VehicleDetailsLambda
import viewmodel.ViewModelLambda

/**
 * Callback whose behaviour is picked by callbackId. Id 0 registers every composable route on the
 * NavGraphBuilder it receives. Any other id reacts only to an UnsupportedVersion argument.
 */
class NavGraphLambda(val activity: MainActivity, val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (callbackId) {
            0 -> {
                // For id 0 the argument must be a NavGraphBuilder. The cast throws
                // ClassCastException otherwise.
                val navGraphBuilder = argument as NavGraphBuilder
                // The flag is read once, while the graph is built, and captured by the route's
                // lambda. A later config change only takes effect when this graph is built again.
                val newVehicleDetailsUiEnabled = activity.configProvider.isNewVehicleDetailsUiEnabled()
                // Each route string must be distinct within this graph. A later registration with
                // the same route replaces the earlier destination, so the order of these calls
                // only matters when routes collide.
                navGraphBuilder.composable(route = DriverVehicleDetailsScreen.routeName, content = VehicleDetailsLambda(newVehicleDetailsUiEnabled, 0))
                navGraphBuilder.composable(route = DriverCalmeLioScreen.routeName, content = ComposableSingletons.headerLambda)
                navGraphBuilder.composable(route = LogbookRoute.routeName, content = LogbookComposables.lambda)
                navGraphBuilder.composable(route = SheetScreen.routeName, content = SheetLambdas.sheetLambda)
                // The view model is resolved here, during graph construction, not when the route
                // is first opened. The lambda keeps this one instance for as long as the graph
                // exists.
                val backgroundViewModel: OnResumeFromBackgroundViewModel = activity.backgroundViewModel.value
                // ViewModelLambda is shared by three routes. Its second argument pairs with the
                // object passed: 0 with the badges view model, 1 with the background view model, 2
                // with the login web view client.
                navGraphBuilder.composable(route = FleetManagerOverviewScreen.routeName, content = ViewModelLambda(backgroundViewModel, 1))
                navGraphBuilder.composable(route = FleetManagerHealthCategoryScreen.route, content = HomeLambdas.lambda)
                navGraphBuilder.composable(route = FleetManagerBatteryLevelsScreen.routeName, content = CachedSingletons.cachedLambda)
                navGraphBuilder.composable(route = FleetManagerIssuesScreen.route, content = ScreensLambdas.lambda)
                navGraphBuilder.composable(route = FleetManagerIssueDetailsScreen.route, content = BannerHolder.contentLambda)
                navGraphBuilder.composable(route = FleetManagerEnlargedImagesScreen.route, content = HeaderComposables.lambda)
                // The flag is read again instead of reusing the value above. Each
                // VehicleDetailsLambda captures whatever its own read returned. HomeRoute passes
                // index 1, while the driver details route passes 0.
                val newVehicleDetailsUiEnabled1 = activity.configProvider.isNewVehicleDetailsUiEnabled()
                navGraphBuilder.composable(route = HomeRoute.route, content = VehicleDetailsLambda(newVehicleDetailsUiEnabled1, 1))
                navGraphBuilder.composable(route = FleetChargersScreen.routeName, content = ComposableSingletons.footerLambda)
                val loginWebViewClient = activity.loginWebViewClient
                // The activity's login web view client is captured when the graph is built. This
                // route keeps that instance even if the activity's property is later reassigned.
                navGraphBuilder.composable(route = NavigationRoute.routeName, content = ViewModelLambda(loginWebViewClient, 2))
                navGraphBuilder.composable(route = DebugSettingsScreen.routeName, content = ConfirmationLambdas.confirmLambda)
                navGraphBuilder.composable(route = HomeContentRoute.route, content = HomeComposables.contentLambda)
                val badgesViewModel2: BadgesViewModel = activity.badgesViewModel.value
                // Resolved eagerly like the background view model above, so the badges view model
                // exists as soon as the graph does.
                navGraphBuilder.composable(route = BadgesScreen.routeName, content = ViewModelLambda(badgesViewModel2, 0))
                navGraphBuilder.composable(route = ConsentOptionsScreen.routeName, content = ComposableLambdas.secondLambda)
                navGraphBuilder.composable(route = RouteKeys.routeName, content = ComposableLambdas.firstLambda)
                navGraphBuilder.composable(route = VehicleHistoryScreen.route, content = NavigationLambdas.lambda)
                navGraphBuilder.composable(route = ReportIssueScreen.route, content = ReportIssueComposables.lambda)
                navGraphBuilder.composable(route = PrivacySettingsRoute.routeName, content = ScreenComposeLambdas.contentLambda)
                navGraphBuilder.composable(route = ViewTracker.route, content = ErrorComposables.lambda)
                navGraphBuilder.composable(route = TermsSettingsScreen.route, content = OverlayLambdas.primaryOverlay)
                navGraphBuilder.composable(route = SecondaryOverlayScreen.routeName, content = OverlayLambdas.secondaryOverlay)
                navGraphBuilder.composable(route = NavigationRoutes.route, content = ComposableLambdas.thirdLambda)
                navGraphBuilder.composable(route = OverlayScreen.routeName, content = TabOverlayLambdas.overlayLambda)
                // Both message centre routes use TabScreenLambda with the same byte argument. Only
                // the first argument differs: 2 for message details, 1 for the map.
                navGraphBuilder.composable(route = EvtaLiaMessageDetailsScreen.route, content = TabScreenLambda(2, 0.toByte()))
                navGraphBuilder.composable(route = EvtaLiaMapScreen.route, content = TabScreenLambda(1, 0.toByte()))
                navGraphBuilder.composable(route = JalreRelNav.route, content = ComposableCache.cachedLambda)
                navGraphBuilder.composable(route = MimeDexNav.route, content = RouteLambdas.lambda)
                navGraphBuilder.composable(route = ChecklistRoute.route, content = ChecklistLambdas.lambda)
                navGraphBuilder.composable(route = UnitsRoute.routeName, content = UnitsLambdas.lambda)
                navGraphBuilder.composable(route = SingleVehicleLocationScreen.route, content = IssuesLambdas.lambda)
                navGraphBuilder.composable(route = HeaderRenderLambda.route, content = PreviewLambdas.primaryContent)
                navGraphBuilder.composable(route = PreviewScreen.route, content = PreviewLambdas.secondaryContent)
                navGraphBuilder.composable(route = EvmeTecScreen.routeName, content = ComposableLambdaHolder.content)
                navGraphBuilder.composable(route = NavigationArgsKey.route, content = ComposeNavLambdas.lambda)
                navGraphBuilder.composable(route = NavTransitions.routeName, content = NavComposeLambdas.lambda)
                navGraphBuilder.composable(route = MiteNexScreen.route, content = NavComposeAltLambdas.lambda)
                navGraphBuilder.composable(route = VinScannerScreen.route, content = CameraLambdas.lambda)
                navGraphBuilder.composable(route = ComposeScreen.routeName, content = ComposeLambdas.contentLambda)
                navGraphBuilder.composable(route = DriverVehicleSearchScreen.route, content = DialogLambdas.dialogLambda)
                navGraphBuilder.composable(route = DriverMiteNexScreen.route, content = ComposableScreens.screenLambda)
                navGraphBuilder.composable(route = NotificationSettingsRoute.routeName, content = NavigationComposables.lambda)
                navGraphBuilder.composable(route = AccessibilityRoute.route, content = AccessibilityComposables.lambda)
                navGraphBuilder.composable(route = NavigationArgs.route, content = AppNavLambdas.lambda)
                navGraphBuilder.composable(route = NavigationArgsSecondary.route, content = AppNavLambdas.secondLambda)
                navGraphBuilder.composable(route = SnapToZeroDispatcher.route, content = SettingsNavLambdas.lambda)
                navGraphBuilder.composable(route = RefreshCallback.route, content = SheetComposables.lambda)
                navGraphBuilder.composable(route = IssueQuestionArgs.route, content = SettingsComposables.contentLambda)
                navGraphBuilder.composable(route = PageRenderLambda.route, content = FormComposables.contentLambda)
                navGraphBuilder.composable(route = DriverPrivacyModeScreen.route, content = SettingsLambdas.content)
                navGraphBuilder.composable(route = HeaderContentLambda.route, content = CategoryNavLambdas.lambda)
            }
            else -> if (argument is UnsupportedVersion) activity.handleAppUpdate(activity.appUpdateManager)
        }
    }
}
