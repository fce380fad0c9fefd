package app.ui.sheet

import androidx.compose.runtime.Composable

internal object CameraIconSlot {
    // The camera icon as slot content, for the shared lambda in BottomSheetLambdas.
    @JvmField
    val content: @Composable () -> Unit = { CameraIconContent() }
}
