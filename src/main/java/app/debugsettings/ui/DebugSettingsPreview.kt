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
        // Fixed Content state, so the data branch is shown with "Prod" selected and the mock
        // server row visible. Every callback passed in does nothing, so taps in the preview change
        // no state. The input status comes from DebugDefaults, and the mock server URL is a
        // localhost address.
        DebugSettingsContent(
            state = UiState.Content(
                data = DebugSettingsViewData(
                    environments = listOf(
                        DebugConfigData(name = "Mock", value = false),
                        DebugConfigData(name = "Dev", value = false),
                        DebugConfigData(name = "Prod", value = true),
                    ),
                    isMockEnvironment = true,
                    mockServerUrl = "http://localhost:8081",
                    mockServerUrlInputStatus = DebugDefaults.defaultInputStatus,
                    debugConfigData = listOf(
                        DebugConfigData(name = "Logbook Feature", value = true),
                        DebugConfigData(name = "Notifications Feature", value = false),
                        DebugConfigData(name = "Login Skipped", value = true),
                        DebugConfigData(name = "Logbook Feature", value = true),
                    ),
                    userRole = UserRole.FLEET_MANAGER,
                    appVersion = "1.0.0",
                    impersonationLoginUrl = "",
                ),
            ),
            modifier = Modifier,
            onConfigurationChanged = DebugConfigClickHandler.configSelectedHandler,
            onMockServerBaseUrlChanged = DebugConfigClickHandler.environmentSelectedHandler,
            onImpersonationLoginUrlChanged = DebugConfigClickHandler.featureFlagHandler,
            onUpdateUrlButtonPressed = NoOpAction.emptyAction,
            onFlagChanged = DebugConfigClickHandler.loginHandler,
            resetFeatureFlags = NoOpAction.dismissAction,
        )
    }
}
