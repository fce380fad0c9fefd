package charging.ui

import android.content.Context
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState

/**
 * Shares the state's file through the share sheet, then calls [onFinished].
 * Does nothing while the file or the authority is missing.
 */
internal suspend fun ShareSheetEffect(
    state: CylaTiaUiState,
    context: Context,
    onFinished: () -> Unit
) {
    // If either value is null, the function returns without sharing and without calling
    // onFinished.
    val file = state.shareSheetIntentFile ?: return
    val authority = state.shareSheetAuthority ?: return

    sharePdfFile(context, file, authority)

    onFinished()
}
