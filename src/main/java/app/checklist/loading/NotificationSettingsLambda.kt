/*
 * Syncs notification settings for the driver role through the view model's notification settings
 * use case, suspending until that sync call returns.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.model.user.UserRole

class NotificationSettingsLambda(private val viewModel: ProductivityViewModel) {
    suspend operator fun invoke() {
        val notificationSettingsUseCase = viewModel.notificationSettingsUseCase
        notificationSettingsUseCase.syncSettings(UserRole.DRIVER)
    }
}
