package app.debugsettings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.DebugDefaults
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.user.UserRole

internal object DebugSettingsPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fixed Content state, so the data branch is shown with "Prod" selected and configuration
        // selection visible. Every callback passed in does nothing, so taps in the preview change
        // no state. Environment options come from DebugDefaults.defaultOptions, and the selected
        // environment is a localhost address.
        DebugSettingsContent(
            uiState = UiState.Content(
                data = DebugSettingsViewData(
                    configOptions = listOf(
                        DebugConfigData(option = "Mock", isSelected = false),
                        DebugConfigData(option = "Dev", isSelected = false),
                        DebugConfigData(option = "Prod", isSelected = true),
                    ),
                    showConfigSelection = true,
                    selectedEnvironment = "http://localhost:8081",
                    environments = DebugDefaults.defaultOptions,
                    featureFlags = listOf(
                        DebugConfigData(option = "Logbook Feature", isSelected = true),
                        DebugConfigData(option = "Notifications Feature", isSelected = false),
                        DebugConfigData(option = "Login Skipped", isSelected = true),
                        DebugConfigData(option = "Logbook Feature", isSelected = true),
                    ),
                    loginUserType = UserRole.FLEET_MANAGER,
                    appVersion = "1.0.0",
                    builtInWebAppVersion = "",
                ),
            ),
            modifier = Modifier,
            onConfigSelected = DebugConfigClickHandler.configSelectedHandler,
            onEnvironmentSelected = DebugConfigClickHandler.environmentSelectedHandler,
            onFeatureFlagClick = DebugConfigClickHandler.featureFlagHandler,
            onLoginWithUserTypeClick = NoOpAction.emptyAction,
            onEditProfileClick = DebugConfigClickHandler.loginHandler,
            onNavigateBack = NoOpAction.dismissAction,
        )
    }
}
