/*
 * Gives several fleet overview actions one () -> Unit callback type, choosing the view model call
 * from the selector fixed at construction.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class OverviewActionLambda(
	val viewModel: FleetManagerOverviewViewModel,
	val selector: Int,
) :
	Function0<Unit> {
	@Suppress("CyclomaticComplexMethod", "LongMethod")
	override fun invoke() {
		// Selectors 0 and 2 both log out, 3 and every value outside 0 to 4 refresh the
		// bottom-sheet state, and 1 does nothing unless onboarding is enabled.
		when (selector) {
			0 -> viewModel.logout()

			1 -> {
				if (viewModel.configProvider.isOnboardingEnabled()) {
					viewModel.navigateToAddVehicle()
				}
			}

			2 -> viewModel.logout()

			3 -> viewModel.refreshEvThresholdOptionsBottomSheetState()

			4 -> viewModel.dismissBottomSheetAndRefreshScreen()

			else -> viewModel.refreshEvThresholdOptionsBottomSheetState()
		}
	}
}
