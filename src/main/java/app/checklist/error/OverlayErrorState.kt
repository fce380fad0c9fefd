package app.checklist.error

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Error shown as a full-screen overlay instead of a dialog.
 */
sealed class OverlayErrorState : ErrorState() {
    // An issue with an open high-severity answer was submitted together with its images
    data object Upload : OverlayErrorState()
}
