package app.ui.components

import android.os.Build
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

// Copies the text to the clipboard with haptic feedback; the callback only runs up to API 32.
fun CopyTextOnLongPress( text: String?, onCopied: (() -> Unit)?, clipboardManager: ClipboardManager, hapticFeedback: HapticFeedback, ): () -> Unit = copy@{
    // A null text or callback makes the press do nothing, with no copy and no haptic.
    if (text == null || onCopied == null) return@copy
    clipboardManager.setText(AnnotatedString(text))
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    // On API 33 and later the copy and haptic still happen, but onCopied is skipped.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) onCopied()
}
