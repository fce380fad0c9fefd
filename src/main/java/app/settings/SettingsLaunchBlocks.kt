package app.settings

import app.config3.ConfigHolder
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import config.ConfigGateway
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The settings view model's coroutine that follows logout events (see observeLogout).
 */
class LogoutObserver(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeLogout(viewModel)
    }
}

/**
 * The settings view model's coroutine that keeps flagRef equal to the stored logbook setting (see
 * loadLogbookFlag).
 */
class LogbookFlagLoader(
    private val viewModel: SettingsViewModel,
    private val flagRef: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadLogbookFlag(viewModel, flagRef)
    }
}

/**
 * The settings view model's coroutine that builds and publishes the settings list (see
 * buildSettingsList).
 */
class SettingsListBuilder(
    private val itemsProvider: ConfigHolder,
    private val viewModel: SettingsViewModel,
    private val flagRef: Ref.BooleanRef,
    private val versionInfo: ConfigGateway,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        buildSettingsList(itemsProvider, viewModel, flagRef, versionInfo)
    }
}
