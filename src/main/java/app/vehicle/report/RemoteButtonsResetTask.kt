/*
 * Resets the remote control buttons to their default state after a fixed delay.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import kotlinx.coroutines.delay

class RemoteButtonsResetTask(
    private val DELAY_MILLIS: Long,
    private val viewModel: RemoteControlButtonsViewModel
) {
    suspend fun run() {
        // If the calling coroutine is cancelled during this wait, the reset never runs.
        delay(DELAY_MILLIS)
        viewModel.updateRemoteButtonsToDefault()
    }
}
