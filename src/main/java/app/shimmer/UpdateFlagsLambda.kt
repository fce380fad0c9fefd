package app.shimmer

import androidx.compose.runtime.Composable
import charging.ui.DownloadButton

// Recomposition entry: re-invokes the composable for the given kind
class UpdateFlagsLambda(private val kind: Int, private val enabled: Boolean, private val changed: Int) {
    @Composable
    operator fun invoke() {
        // Kind 0 shows LoadingIndicator and any other kind shows the download button. Both get
        // enabled.
        when (kind) {
            0 -> LoadingIndicator(enabled)
            else -> DownloadButton(enabled)
        }
    }
}
