/*
 * Registers every composable destination of the app's navigation graph, and also reacts to one
 * other callback. callbackId selects the work. With 0, the argument is a NavGraphBuilder and each
 * route is registered with its content. With any other id, an UnsupportedVersion argument starts
 * the activity's app-update handling. Content is given in three forms: instances of content
 * classes, inline lambdas that forward the scope and back-stack entry, and stored lambdas passed
 * through asRouteContent. Activity state that some destinations need (a config flag, view models,
 * the login client) is read once while the graph is built and captured by those destinations.
 */
package app.main

import app.compose.variant6.AltNavComposableLambda
import analytics.setup.SdkConfiguration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.navigation.logbookDetailsContent
import app.navigation.logbookEditDetailsContent
import app.version.UnsupportedVersion
import app.compose.banners.BannerHolder
import app.navigation6.VehicleDestinationContent
import app.camera.CameraScreenComposable
import category.nav.CategoryDestination
import app.checklist.navigation.ChecklistComposableRoute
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
import app.navigation.home.HomeRouteContent
import app.ui.issues.IssueRouteLambda
import app.navigation4.ComposableLambdaHolder
import ui.compose.ComposableLambdas
import app.compose.variant5.NavComposableLambda as LogbookComposables
import navigation.NavGraphComposable
import navigation.compose2.PRIMARY_ENTRY
import navigation.compose2.SECONDARY_ENTRY
import app.navigation5.AccessibilityRoute
import app.navigation5.JalreRelNav
import app.navigation5.ProductivityScreen as BadgesScreen
import app.navigation5.PelsaVoScreen as ChecklistRoute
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
import app.navigation5.StandaloneIssueScreen as HeaderContentLambda
import navigation.HeaderRenderLambda
import navigation.ChecklistDestination as HomeContentRoute
import app.navigation5.FleetModeVehicleDetailsScreen as HomeRoute
import app.navigation5.LocationHistoryNav as IssueQuestionArgs
import app.navigation5.LogbookRoute
import app.navigation5.EvtaLiaMapScreen
import app.navigation5.EvtaLiaMessageDetailsScreen
import app.navigation5.NavTransitions
import app.navigation5.NavigationArgs
import navigation.ChooseVehicleScreen as NavigationArgsKey
import app.navigation5.PopUpToDestination as NavigationArgsSecondary
import app.navigation5.NavigationRoute
import app.navigation5.NavigationRoutes
import app.navigation5.NotificationSettingsRoute
import app.navigation5.MimeDexNav
import navigation.OverlayScreen
import app.navigation5.NavArgsEncoder.associationDriver as PageRenderLambda
import navigation.PreviewScreen
import app.navigation5.PrivacySettingsRoute
import navigation.RefreshCallback
import app.navigation5.ReportIssueScreen
import app.navigation5.RouteKeys
import navigation.SecondaryOverlayScreen
import app.navigation5.SettingsRoute as SheetScreen
import app.navigation5.SingleVehicleLocationScreen
import app.navigation5.LogbookDetailsAddressFinderDestination as SnapToZeroDispatcher
import app.navigation5.TermsSettingsScreen
import app.navigation5.UnitsRoute
import app.navigation5.VehicleHistoryScreen
import navigation.TermsAndConditionsDestination as ViewTracker
import app.navigation5.VinScannerScreen
import app.navigation2.NavComposableLambda
import app.nav.compose2.OverlayLambdas
import app.navigation.compose2.PreviewLambdas
import app.compose.variant3.IssuesRouteContent
import app.ui.route.RouteContentLambda
import app.ui.screens.ScreenComposeLambdas
import app.navigation.screens.RouteScreenLambda
import app.compose.settings.SettingsComposables
import app.navigation.composable.SettingsLambdas
import app.navigation.settings.SettingsRouteContent
import app.compose.sheet.SheetLambdas
import app.nav.compose.SheetComposables
import app.compose.NavScreenLambda
import app.compose.overlay.OverlayLambdas as TabOverlayLambdas
import app.compose.overlay.TabScreenLambda
import app.navigation.screens2.ComposableScreen
import vehicledetails.VehicleDetailsLambda
import viewmodel.ViewModelLambda

// The content type of a composable destination.
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

// A compiled composable lambda as a destination's content. A checked cast to the function type
// would count the arity of its first function interface (two parameters) and refuse it.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
/**
 * Every stored lambda passed as content goes through this property. Nothing here checks its shape,
 * so the stored object must really be composable content taking a scope receiver and a back-stack
 * entry.
 */
private val Any.asRouteContent: RouteContent get() = unchecked()

// The route pattern of a destination with arguments: its key followed by a placeholder per argument.
private val SdkConfiguration.route: String get() = endpoint as String

/**
 * The type of the argument depends on callbackId, so each branch casts or type-checks it before
 * use.
 */
class NavGraphLambda(val activity: MainActivity, val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        // Only 0 builds the graph. For any other id, an argument that is not an UnsupportedVersion
        // is ignored without any effect.
        when (callbackId) {
            0 -> {
                // A hard cast, so it throws if id 0 is ever paired with anything other than a
                // NavGraphBuilder.
                val navGraphBuilder = argument as NavGraphBuilder
                // The flag is read at build time and captured by the content object, so a later
                // config change is not seen by this destination until the graph is built again.
                val newVehicleDetailsUiEnabled = activity.configProvider.isNewVehicleDetailsUiEnabled()
                // The second argument of VehicleDetailsLambda is 0 here and 1 for the HomeRoute
                // registration below.
                navGraphBuilder.composable(route = DriverVehicleDetailsScreen.INSTANCE.route, content = VehicleDetailsLambda(newVehicleDetailsUiEnabled, 0))
                navGraphBuilder.composable(route = DriverCalmeLioScreen.INSTANCE.route, content = { NavScreenLambda.introScreen(this, it) })
                navGraphBuilder.composable(route = LogbookRoute.route, content = { LogbookComposables.instance(this, it) })
                navGraphBuilder.composable(route = SheetScreen.route, content = SheetLambdas.sheetLambda.asRouteContent)
                // Read once here, so this destination keeps the instance it saw when the graph was
                // built.
                val backgroundViewModel: OnResumeFromBackgroundViewModel = activity.backgroundViewModel.value
                // ViewModelLambda is registered three times, with ids 1, 2 and 0. Each
                // registration pairs an id with the activity value it was given.
                navGraphBuilder.composable(route = FleetManagerOverviewScreen.INSTANCE.route, content = ViewModelLambda(backgroundViewModel, 1))
                navGraphBuilder.composable(route = FleetManagerHealthCategoryScreen.INSTANCE.route, content = HomeRouteContent)
                navGraphBuilder.composable(route = FleetManagerBatteryLevelsScreen.INSTANCE.route, content = VehicleDestinationContent.instance)
                navGraphBuilder.composable(route = FleetManagerIssuesScreen.route, content = RouteScreenLambda.INSTANCE)
                navGraphBuilder.composable(route = FleetManagerIssueDetailsScreen.INSTANCE.route, content = BannerHolder.contentLambda.asRouteContent)
                navGraphBuilder.composable(route = FleetManagerEnlargedImagesScreen.INSTANCE.route, content = HeaderComposables.headerLambda.asRouteContent)
                // The flag is read a second time for the HomeRoute destination rather than reusing
                // the earlier value.
                val newVehicleDetailsUiEnabled1 = activity.configProvider.isNewVehicleDetailsUiEnabled()
                navGraphBuilder.composable(route = HomeRoute.route, content = VehicleDetailsLambda(newVehicleDetailsUiEnabled1, 1))
                navGraphBuilder.composable(route = FleetChargersScreen.INSTANCE.route, content = { NavScreenLambda.mainScreen(this, it) })
                val loginWebViewClient = activity.loginWebViewClient
                // The login client is captured in the same way as the view models, but with id 2.
                navGraphBuilder.composable(route = NavigationRoute.route, content = ViewModelLambda(loginWebViewClient, 2))
                navGraphBuilder.composable(route = DebugSettingsScreen.INSTANCE.route, content = ConfirmationLambdas.confirmLambda.asRouteContent)
                // The path placeholder makes the destination match a route plus one segment. For
                // example, the key followed by "/42" yields a vehicleId argument of "42", and with
                // no argument list declared, Navigation reads it as a String.
                navGraphBuilder.composable(route = HomeContentRoute.route + "/{vehicleId}", content = HomeComposables.contentLambda.asRouteContent)
                val badgesViewModel2: BadgesViewModel = activity.badgesViewModel.value
                navGraphBuilder.composable(route = BadgesScreen.routeName, content = ViewModelLambda(badgesViewModel2, 0))
                navGraphBuilder.composable(route = ConsentOptionsScreen.INSTANCE.route, content = ComposableLambdas.secondLambda.asRouteContent)
                navGraphBuilder.composable(route = RouteKeys.routeName, content = ComposableLambdas.firstLambda.asRouteContent)
                navGraphBuilder.composable(route = VehicleHistoryScreen.route, content = NavComposableLambda)
                navGraphBuilder.composable(route = ReportIssueScreen.route, content = IssuesRouteContent.instance)
                navGraphBuilder.composable(route = PrivacySettingsRoute.route, content = ScreenComposeLambdas.contentLambda.asRouteContent)
                // The argument is passed as a path segment under
                // KEY_TERMS_AND_CONDITIONS_SCREEN_ARGS, so navigating with the bare route would
                // not match this destination.
                navGraphBuilder.composable(route = ViewTracker.route + "/{KEY_TERMS_AND_CONDITIONS_SCREEN_ARGS}", content = ErrorComposables.settingsRouteLambda.asRouteContent)
                navGraphBuilder.composable(route = TermsSettingsScreen.route, content = OverlayLambdas.primaryOverlay.asRouteContent)
                navGraphBuilder.composable(route = SecondaryOverlayScreen.routeName, content = OverlayLambdas.secondaryOverlay.asRouteContent)
                // The splash sends the bare route; the terms' accept appends an argument (under a
                // hidden key, read nowhere), which the route's own link with a path segment matches.
                navGraphBuilder.composable(route = NavigationRoutes.DashboardRoute.route, deepLinks = listOf(navDeepLink { uriPattern = "android-app://androidx.navigation/" + NavigationRoutes.DashboardRoute.route + "/{termsArg}" }), content = ComposableLambdas.thirdLambda.asRouteContent)
                navGraphBuilder.composable(route = OverlayScreen.routeName, content = TabOverlayLambdas.overlayLambda.asRouteContent)
                // Both message centre routes take their content from TabScreenLambda.
                navGraphBuilder.composable(route = EvtaLiaMessageDetailsScreen.route, content = TabScreenLambda.messageDetailsContent)
                navGraphBuilder.composable(route = EvtaLiaMapScreen.route, content = TabScreenLambda.evtaLiaContent)
                navGraphBuilder.composable(route = JalreRelNav.route.route, content = ComposableCache.cachedLambda.asRouteContent)
                navGraphBuilder.composable(route = MimeDexNav.route.route, content = RouteContentLambda.instance)
                navGraphBuilder.composable(route = ChecklistRoute.route, content = { ChecklistComposableRoute.instance(this, it) })
                navGraphBuilder.composable(route = UnitsRoute.routeName, content = ComposableScreen)
                navGraphBuilder.composable(route = SingleVehicleLocationScreen.route, content = IssueRouteLambda.instance)
                navGraphBuilder.composable(route = HeaderRenderLambda.route, content = PreviewLambdas.primaryContent.asRouteContent)
                navGraphBuilder.composable(route = PreviewScreen.route, content = PreviewLambdas.secondaryContent.asRouteContent)
                navGraphBuilder.composable(route = EvmeTecScreen.INSTANCE.route, content = ComposableLambdaHolder.content.asRouteContent)
                // Matches only when an origin segment is appended, and the segment is read back as
                // the origin argument.
                navGraphBuilder.composable(route = NavigationArgsKey.route + "/{origin}", content = ComposeNavLambdas.lambda)
                // Top-level entry values are used directly as content, without a cast or a
                // wrapper.
                navGraphBuilder.composable(route = NavTransitions.routeName, content = PRIMARY_ENTRY)
                navGraphBuilder.composable(route = MiteNexScreen.INSTANCE.route, content = SECONDARY_ENTRY)
                // Inside with, this refers to CameraScreenComposable, so the AnimatedContentScope
                // is first saved as scope. That object's invoke, an extension on the scope, can
                // then be called with scope as its receiver and the entry as its argument.
                navGraphBuilder.composable(route = VinScannerScreen.route, content = { entry -> val scope = this; with(CameraScreenComposable) { scope.invoke(entry) } })
                navGraphBuilder.composable(route = ComposeScreen.routeName, content = ComposeLambdas.contentLambda.asRouteContent)
                navGraphBuilder.composable(route = DriverVehicleSearchScreen.INSTANCE.route, content = DialogLambdas.dialogLambda.asRouteContent)
                navGraphBuilder.composable(route = DriverMiteNexScreen.INSTANCE.route, content = ComposableScreens.screenLambda.asRouteContent)
                navGraphBuilder.composable(route = NotificationSettingsRoute.route, content = NavGraphComposable)
                navGraphBuilder.composable(route = AccessibilityRoute.route, content = { AltNavComposableLambda.instance(this, it) })
                navGraphBuilder.composable(route = NavigationArgs.route, content = logbookDetailsContent)
                navGraphBuilder.composable(route = NavigationArgsSecondary.route, content = logbookEditDetailsContent)
                // This route needs a tripId segment; the value is read from the entry under that
                // name.
                navGraphBuilder.composable(route = SnapToZeroDispatcher.route + "/{tripId}", content = SettingsRouteContent)
                navGraphBuilder.composable(route = RefreshCallback.route, content = SheetComposables.sheetContent.asRouteContent)
                navGraphBuilder.composable(route = IssueQuestionArgs.route.route, content = SettingsComposables.contentLambda.asRouteContent)
                navGraphBuilder.composable(route = PageRenderLambda.route + "/{KEY_ASSOCIATION_DRIVER_ARGS}", content = FormComposables.contentLambda.asRouteContent)
                navGraphBuilder.composable(route = DriverPrivacyModeScreen.INSTANCE.route, content = SettingsLambdas.content.asRouteContent)
                // This is the last registration, so the graph built by id 0 holds exactly the
                // destinations listed above it.
                navGraphBuilder.composable(route = HeaderContentLambda.route, content = CategoryDestination)
            }
            else -> if (argument is UnsupportedVersion) activity.handleAppUpdate(activity.appUpdateManager)
        }
    }
}
