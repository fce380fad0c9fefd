/*
 * Assembles the settings screen's categories from configuration flags, then republishes them each
 * time the fleet-manager preference emits. Categories are built once, in a fixed order: Features
 * (only when the logbook is enabled), Settings, About, Other. The list, the shared logbook flag
 * reference and the version source go to SettingsListCollector, which filters a copy on every
 * emission; the function stays suspended while the preference flow is collected.
 */
package app.settings

import app.config3.ConfigHolder
import app.prefs2.PreferenceDataStoreRepository
import com.melbevan.weldevex.feature.settings.model.SettingsCategory
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import config.ConfigGateway
import kotlin.jvm.internal.Ref

suspend fun buildSettingsList(itemsProvider: ConfigHolder,
    viewModel: SettingsViewModel,
    flagRef: Ref.BooleanRef,
    versionInfo: ConfigGateway) {
    val categories = ArrayList<Pair<SettingsCategory, ArrayList<SettingsItem>>>()
    // When the logbook is disabled, Features is left out and every later category moves up one
    // index.
    if (itemsProvider.configProvider.isLogbookEnabled) {
        categories.add(
            Pair(
                SettingsCategory.Features,
                arrayListOf(SettingsItem.Logbook)
            )
        )
    }
    categories.add(
        Pair(
            SettingsCategory.Settings,
            arrayListOf<SettingsItem>().apply {
                if (itemsProvider.configProvider.isNotificationSettingsEnabled) {
                    add(SettingsItem.NotificationSetting)
                }
                add(SettingsItem.Units)
                add(SettingsItem.PrivacySetting)
            }
        )
    )
    categories.add(
        Pair(
            SettingsCategory.About,
            arrayListOf(
                SettingsItem.Terms,
                SettingsItem.PrivacyPolicy,
                SettingsItem.Licenses,
            )
        )
    )
    categories.add(
        Pair(
            SettingsCategory.Other,
            arrayListOf<SettingsItem>().apply {
                // Other is added even when neither accessibility nor debug is enabled, leaving it
                // empty.
                if (itemsProvider.configProvider.isAccessibilityEnabled)
                    add(SettingsItem.Accessibility)
                if (itemsProvider.configProvider.isDebug)
                    add(SettingsItem.DebugSettings)
            }
        )
    )

    // The preference defaults to false, so a missing value counts as not being a fleet manager.
    viewModel.preferenceDataStoreRepository
        .preferenceFlow(PreferenceDataStoreRepository.fleetManagerKey, defaultValue = false)
        .collect(SettingsListCollector(viewModel, categories, flagRef, versionInfo))
}
