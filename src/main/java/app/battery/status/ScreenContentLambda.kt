/*
 * Turns one two-argument function type into many different callbacks, with the branch fixed by
 * switchId when the object is built and the target held in capturedReceiver. Three kinds of branch
 * exist: event branches cast the two arguments to payload values and forward them to a view model
 * or function, composable branches treat the arguments as the composer and change flags and run
 * content through composeContent, and branch 21 starts a coroutine and returns a Boolean. Each
 * branch casts capturedReceiver to the one type it expects, so a callback built with the wrong
 * receiver for its id fails with ClassCastException only when it is invoked.
 */
package app.battery.status

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.checklist.ui2.ReportIssueAction
import app.driver.VinDriversActionLambda
import app.issues.compose.IssuesActionLambda
import app.lambdas.ViewModelActionFunction
import app.listitem.ClickHandlerLambda
import app.listitem.ListItemStandardData
import app.listitem.ActionRow
import app.logbook.LogbookActionDispatcher
import app.logbook.ui.LogbookIntroScreen
import app.main.showThemedContent
import app.map.vehiclelocation.UpdateZoomLevel
import app.resources.AppResources
import app.splash.init.LoginRedirectSuspendLambda
import app.ui.components.PlaceholderLambda
import app.ui.components.TabItem
import app.ui.compose.NavigateBackAction
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.contact.ContactSection
import app.logbook.edit2.OnAddressClicked
import feature.dispatch.DispatchLambda
import evtalia.ui.ViewModelAction
import evtalia.ui.ViewModelCallbacks
import notification.settings.ui.ViewModelActionReference
import vehicle.location.ui.ButtonClickAction
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.model.navigation.LastClickedField
import com.melbevan.weldevex.main.view.MainActivity
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.MapMovementReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Two-argument callback shared by several screens; [switchId] picks which action
 * or composable content runs on [capturedReceiver].
 */
class ScreenContentLambda(
	val capturedReceiver: Any,
	val switchId: Int) : Function2<Any?, Any?, Any> {

	/**
	 * The return value is Unit on every path except branch 21, so callers that need a result must
	 * only read it for that id.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		// Only ids 0 through 21 are matched; any other id, for example 22 or -1, leaves the when
		// without returning and runs the logbook address handling below.
		when(switchId) {
			0 -> {
				// Both casts throw if the caller passes other types, so callers must send the chip
				// type first and the selection flag second.
				val chipType = p1 as EvFilterChipType
				val isSelected = p2 as Boolean
				(capturedReceiver as FleetManagerBatteryLevelsViewModel)
					.onFilterChipClicked(chipType, isSelected)
				return Unit
			}
			// Branches of this shape resolve a localized title and build a back action bound to
			// the receiver view model, then pass both to com.bumptech.glide.d.b. The receiver cast
			// sits inside the content, so a wrong receiver fails at composition, not when this
			// object is created.
			1 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.issue_details)
				val onBackClick = NavigateBackAction(capturedReceiver as FleetManagerIssueDetailsViewModel)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			2 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.driver)
				val onBackClick = VinDriversActionLambda(capturedReceiver as VinDriversListViewModel, 0)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			3 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.tyre_pressure)
				val onBackClick = ViewModelActionFunction(capturedReceiver as PelsaVoViewModel, 22)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			4 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.report_issue)
				val onBackClick = ReportIssueAction(capturedReceiver as ReportIssueViewModel, 1)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			5 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.Accessibility_Options)
				val onBackClick = DispatchLambda(capturedReceiver as AccessibilityViewModel, 9)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			6 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.vehicles)
				val onBackClick = DispatchLambda(capturedReceiver as VinScannerViewModel, 12)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			// Here the receiver is the list of tab labels, not a view model. An empty list emits
			// no tabs, and every tab shares the same click action, PlaceholderLambda.noOpAction1,
			// cast to a no-argument function.
			7 -> return composeContent(p1, p2) {
				// The first tab is the selected one.
				(capturedReceiver as List<String>).forEachIndexed { index, tab ->
					TabItem(text = tab, onClick = PlaceholderLambda.noOpAction1 as () -> Unit, selected = index == 0)
				}
			}
			8 -> return composeContent(p1, p2) {
				val itemData = capturedReceiver as ListItemStandardData
				// remember keyed on itemData keeps one ClickHandlerLambda across recompositions
				// and builds a new one only when itemData stops being equal to the previous key.
				val onClick = remember(itemData) { ClickHandlerLambda(itemData) }
				ActionRow(
					itemData.chipText,
					itemData.chipIcon,
					itemData.showBadge,
					itemData.badgeNumber,
					itemData.actionIcon,
					itemData.useActionIconColor,
					onClick
				)
			}
			9 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.notifications)
				val onBackClick = ViewModelAction(capturedReceiver as MessageDetailsMapViewModel, 0)
				// The click is wrapped in a new lambda that calls onBackClick each time it fires,
				// rather than passing the action object itself.
				com.bumptech.glide.d.b(title, onNavigationClick = { onBackClick() })
			}
			10 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.notifications)
				val onBackClick = ViewModelCallbacks(capturedReceiver as MessageDetailsViewModel, 0)
				com.bumptech.glide.d.b(title, onNavigationClick = { onBackClick() })
			}
			11 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.privacy_settings)
				val onBackClick = DispatchLambda(capturedReceiver as PrivacySettingsViewModel, 24)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			// The first argument is the new camera target and the second must be a
			// MapMovementReason or the cast throws. The receiver here is a one-argument function,
			// not a view model, and it receives the target wrapped in UpdateZoomLevel.
			12 -> {
				val cameraTarget: CameraTarget = p1 as CameraTarget
				p2 as MapMovementReason
				val zoomUpdate = UpdateZoomLevel(cameraTarget)
				(capturedReceiver as Function1<Any, Unit>).invoke(zoomUpdate)
				return Unit
			}
			13 -> return composeContent(p1, p2) {
				val title: String = stringResource(AppResources.StringResources.vehicle_issues)
				val onBackClick = IssuesActionLambda(capturedReceiver as EvmeTecViewModel, 0)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			// The receiver is the activity, and the content is whatever showThemedContent emits in
			// this composition.
			14 -> return composeContent(p1, p2) {
				(capturedReceiver as MainActivity).showThemedContent()
			}
			15 -> return composeContent(p1, p2) {
				val supportInfo = (capturedReceiver as VehicleDetailsHeaderUiData).subscriptionSupportInfo
				// A null subscriptionSupportInfo, or a null email or phone number, becomes an
				// empty string, so ContactContent always gets two non-null strings. For example,
				// info with an email and no phone number yields that email and "".
				val title: String = supportInfo?.email ?: ""
				ContactSection.ContactContent(title, supportInfo?.phoneNumber ?: "")
			}
			16 -> return composeContent(p1, p2) {
				val title = stringResource(AppResources.StringResources.location)
				val onBackClick = ButtonClickAction(capturedReceiver as SingleVehicleLocationViewModel, 2)
				com.bumptech.glide.d.b(title, onNavigationClick = onBackClick)
			}
			17 -> return composeContent(p1, p2) {
				com.bumptech.glide.d.b(
					stringResource(AppResources.StringResources.oil_life),
					onNavigationClick = ViewModelActionReference(capturedReceiver as MimeDexViewModel, 6)
				)
			}
			18 -> return composeContent(p1, p2) {
				com.bumptech.glide.d.b(
					stringResource(AppResources.StringResources.diesel_exhaust_fluid_def),
					onNavigationClick = ViewModelActionReference(capturedReceiver as JalreRelDetailsViewModel, 10)
				)
			}
			19 -> return composeContent(p1, p2) {
				// The chip's text is shown as plain Text with no click handling.
				Text(text = (capturedReceiver as ChipData).text)
			}
			20 -> return composeContent(p1, p2) {
				// The intro screen gets a dispatcher bound to the logbook view model, so its
				// actions go to that view model.
				LogbookIntroScreen(
					LogbookActionDispatcher(capturedReceiver as LogbookViewModel, 4)
				)
			}
			21 -> {
				val url = p1 as String
				val cookies = p2 as Map<String, String>
				val splashViewModel: SplashViewModel = capturedReceiver as SplashViewModel
				// The BooleanRef is handed to LoginRedirectSuspendLambda together with the view
				// model, cookies and URL. Its element starts as false, and the value returned is
				// whatever element holds at the moment launch returns.
				val result = Ref.BooleanRef()
				// The coroutine runs in viewModelScope, so it is cancelled when the splash view
				// model is cleared.
				splashViewModel.viewModelScope.launch(
					block = LoginRedirectSuspendLambda(splashViewModel, result, cookies, url)
				)
				return result.element
			}
		}

		// This code runs for every id not matched above. The first argument is the trip id and the
		// second the field last clicked, and both must have those types or the casts throw.
		val tripId = p1 as String
		val lastClickedField = p2 as LastClickedField
		// The two values are wrapped in OnAddressClicked and passed as one event to the logbook
		// edit view model's onEvent.
		val event = OnAddressClicked(tripId, lastClickedField)
		(capturedReceiver as LogbookEditDetailsViewModel).onEvent(event)
		return Unit
	}

	// Runs composable content with the composer and change flags this callback was invoked with.
	@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
	private fun composeContent(composer: Any?, changed: Any?, body: @Composable () -> Unit): Unit {
		(body as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
	}
}
