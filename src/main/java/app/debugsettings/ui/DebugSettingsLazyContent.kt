package app.debugsettings.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Emits the list rows in a fixed order. Every cast of uiState.data assumes DebugSettingsViewData
 * and throws ClassCastException for any other type.
 */
class DebugSettingsLazyContent(
    private val uiState: UiState<*, ErrorState>,
    private val onToggle: (Int) -> Unit,
    private val onMockChanged: (String) -> Unit,
    private val onMockReset: () -> Unit,
    private val onDebugConfigChanged: (DebugConfigData) -> Unit,
    private val onImpersonate: (String) -> Unit,
    private val onBack: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { DebugSectionHeader() }
        scope.item { EnvironmentRow(uiState, onToggle) }
        // The mock server URL row appears only while the mock environment is selected.
        if ((uiState.data as DebugSettingsViewData).isMockEnvironment) {
            scope.item { MockServerUrlItem(uiState, onMockChanged, onMockReset) }
        }
        val currentRole = (uiState.data as DebugSettingsViewData).userRole
        // The role row is omitted when no role is set.
        if (currentRole != null) {
            scope.item { UserRoleItem(currentRole) }
        }
        scope.item { DebugInfoItem(uiState) }
        scope.item { DebugSectionDivider() }
        scope.item { DebugConfigHeader() }
        // Each config gets a row, including an impersonation config, which also gets its own item
        // below.
        scope.items((uiState.data as DebugSettingsViewData).debugConfigData.size) { index ->
            DebugConfigItem((uiState.data as DebugSettingsViewData).debugConfigData[index], onDebugConfigChanged, uiState)
        }
        // The impersonation section is only shown when such a config is present
        (uiState.data as DebugSettingsViewData).debugConfigData.find { it.name == "impersonation" }?.let { config ->
            scope.item { ImpersonationItem(config, onDebugConfigChanged, uiState, onImpersonate) }
        }
        // The reset row is always the last item.
        scope.item { ResetFeatureFlagsItem(onBack) }
    }
}
