/*
 * Starts the GarsaNex sheet's background work as six coroutines in the given scope: three for
 * lock/unlock and three for climate (command progress, UI state, errors).
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GarsaNexStartupLauncher(
	private val scope: CoroutineScope,
	private val impl: GarsaNexBottomSheetViewModelImpl
) {

    fun start() {

        val lockCommandType = CommandType.LOCK_UNLOCK
        val climateCommandType = CommandType.CLIMATE

        // Separate launches let each collection suspend on its own, and each call to start adds
        // another six jobs.
        scope.launch { lockUnlockCommandProgressJob(impl, lockCommandType) }
        scope.launch { lockUnlockUiStateJob(impl, lockCommandType) }
        scope.launch { lockUnlockErrorEventJob(impl) }
        scope.launch { CommandInProgressCollector(impl, climateCommandType)() }
        scope.launch { UiStateCollector(impl, climateCommandType)() }
        scope.launch { climateErrorEventCollectorJob(impl) }
    }
}
