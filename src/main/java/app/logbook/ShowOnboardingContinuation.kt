/*
 * Suspend entry point that forwards to the view model's showOnboardingBottomSheet.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

public suspend fun LogbookViewModel.showOnboardingBottomSheetContinuation() {
    showOnboardingBottomSheet()
}
