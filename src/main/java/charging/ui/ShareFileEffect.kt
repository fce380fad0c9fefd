package charging.ui

import android.content.Context

import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState

/**
 * Shares the file from the UI state (using the OS sharing mechanism for files) when both
 * the file and its authority are set, then invokes the callback.
 */
internal suspend fun ShareFileEffect(uiState: FleetChargersUiState,
                                    context: Context,
                                    onShared: () -> Unit) {
    uiState.shareSheetIntentFile?.let { file ->
        val authority = uiState.shareSheetAuthority ?: return@let
        sharePdfFile(context, file, authority)
        // This runs only when both the file and the authority are set, and only after sharePdfFile
        // returns.
        onShared()
    }
}
