/*
 * Suspends while the view model's notification settings use case syncs settings for the fleet
 * manager role.
 */
package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.user.UserRole

suspend fun FleetManagerOverviewViewModel.syncNotificationSettings() {
    notificationSettingsUseCase.syncSettings(UserRole.FLEET_MANAGER)
}
