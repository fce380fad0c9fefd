/*
 * Copies the logbook-enabled preference, false when unset, into the shared flag reference that
 * SettingsListCollector reads when deciding whether Logbook stays.
 */
package app.settings

import app.prefs2.PreferenceDataStoreRepository
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import kotlin.jvm.internal.Ref

suspend fun loadLogbookFlag(viewModel: SettingsViewModel, flagRef: Ref.BooleanRef) {
    viewModel.preferenceDataStoreRepository
        .preferenceFlow(PreferenceDataStoreRepository.logbookEnabledKey, defaultValue = false)
        .collect(BooleanFlagCollector(flagRef))
}
