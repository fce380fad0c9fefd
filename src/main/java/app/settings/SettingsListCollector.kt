/*
 * Filters the settings categories for each fleet-manager preference value and publishes them, with
 * the app version name, as the settings UI state. It reads the logbook flag reference when each
 * value arrives and picks categories by position, index 0 and index 1.
 */
package app.settings

import com.melbevan.weldevex.feature.settings.model.SettingsCategory
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import config.ConfigGateway
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the preference flag flow of buildSettingsList: removes the
 * items that must not be shown and publishes the resulting settings UI state.
 */
class SettingsListCollector(
    private val viewModel: SettingsViewModel,
    private val categories: ArrayList<Pair<SettingsCategory, ArrayList<SettingsItem>>>,
    private val flagRef: Ref.BooleanRef,
    private val versionInfo: ConfigGateway,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val isFleetManager = value
        // Each list is copied so removals for one emission never change the base categories that
        // later emissions start from.
        val current = ArrayList(categories.map { it.first to ArrayList(it.second) })
        // Logbook stays only for a fleet manager whose flag is true; for example, a fleet manager
        // with the flag false and the logbook enabled loses it, and the empty Features category is
        // still published.
        if (!isFleetManager && viewModel.configProvider.isLogbookEnabled) {
            current[0].second.remove(SettingsItem.Logbook)
        } else if (isFleetManager && !flagRef.element) {
            current[0].second.remove(SettingsItem.Logbook)
        }
        // Users who are not fleet managers lose the notification entry from the category at index
        // 1.
        if (!isFleetManager && viewModel.configProvider.isNotificationSettingsEnabled) {
            current[1].second.remove(SettingsItem.NotificationSetting)
        }
        viewModel._uiState.value = SettingsUiState(current, versionInfo.configHolder.configProvider.appVersionName)
    }
}
