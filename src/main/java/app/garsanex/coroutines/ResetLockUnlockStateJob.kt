/*
 * After 2.5 seconds, resets the lock/unlock sheet to its default state; cancelling during the wait
 * skips the reset.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.LockUnlockBottomSheetViewModel

import kotlinx.coroutines.delay

internal suspend fun resetLockUnlockStateJob(viewModel: LockUnlockBottomSheetViewModel) {
    delay(2500L)
    viewModel.updateToDefaultState()
}
