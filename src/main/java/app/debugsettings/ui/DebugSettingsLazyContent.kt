/*
 * Fills the debug settings lazy list in a fixed order: header, environment row, optional mock
 * server URL row, optional user role, debug info, divider, config header, one row per config,
 * optional impersonation field, then the reset feature flags item. Every optional item depends on
 * fields read by casting uiState.data to DebugSettingsViewData, so the state must hold that type
 * or the cast throws. The callbacks are not called here; they are passed on to the items that fire
 * them.
 */
package app.debugsettings.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.checklist.ui.ChecklistSectionLambda as UserRoleItem
import app.debugsettings.ui.DebugSectionContent as DebugInfoItem
import app.debugsettings.ui.DividerItem as DebugSectionDivider
import app.debugsettings.ui.EnvironmentHeaderItem as DebugSectionHeader
import app.debugsettings.ui.FeatureFlagsHeaderItem as DebugConfigHeader
import app.debugsettings.ui.DebugConfigRow as DebugConfigItem
import app.debugsettings.ui.ImpersonationUrlField as ImpersonationItem

class DebugSettingsLazyContent(
    private val uiState: UiState<*, ErrorState>,
    private val onToggle: (DebugConfigData) -> Unit,
    private val onMockChanged: (String) -> Unit,
    private val onMockReset: () -> Unit,
    private val onDebugConfigChanged: (DebugConfigData) -> Unit,
    private val onImpersonate: (String) -> Unit,
    private val onBack: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header items get the LazyItemScope as this.
        scope.item { DebugSectionHeader(this) }
        scope.item { EnvironmentRow(uiState, onToggle)(this) }
        // The mock server URL row is added only when isMockEnvironment is true.
        if ((uiState.data as DebugSettingsViewData).isMockEnvironment) {
            scope.item { with(MockServerUrlItem(uiState, onMockChanged, onMockReset)) { Content() } }
        }
        val currentRole = (uiState.data as DebugSettingsViewData).userRole
        // No role item is added when userRole is null.
        if (currentRole != null) {
            scope.item { UserRoleItem(currentRole, 2)() }
        }
        scope.item { DebugInfoItem(uiState, 0)() }
        scope.item { DebugSectionDivider(this) }
        scope.item { DebugConfigHeader(this) }
        // One row is added per list entry, so an empty list adds no config rows, and each row
        // reads its entry from uiState by index.
        scope.items((uiState.data as DebugSettingsViewData).debugConfigData.size) { index ->
            DebugConfigItem((uiState.data as DebugSettingsViewData).debugConfigData[index], onDebugConfigChanged)
        }
        // The impersonation section is only shown when such a config is present
        (uiState.data as DebugSettingsViewData).debugConfigData.find { it.name == "impersonation" }?.let { config ->
            scope.item { ImpersonationItem(config, onDebugConfigChanged, (uiState.data as DebugSettingsViewData).impersonationLoginUrl, onImpersonate) }
        }
        // The reset item always comes last and receives onBack as its action.
        scope.item { with(ResetFeatureFlagsItem(onBack)) { Content() } }
    }
}
