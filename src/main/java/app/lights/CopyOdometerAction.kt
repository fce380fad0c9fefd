/*
 * Acts as a no-argument callback that copies the odometer value. When clipboardValue is non-null,
 * it puts that value on the clipboard, fires a long-press haptic and, on API 32 and below, runs
 * onValueCopied.
 */
package app.lights

import android.os.Build
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class CopyOdometerAction(
    private val data: VehicleOdometerData,
    private val clipboardManager: ClipboardManager,
    private val hapticFeedback: HapticFeedback,
) : () -> Unit {
    override operator fun invoke() {
        // A null clipboardValue makes the call do nothing: no copy, no haptic, no callback.
        data.clipboardValue
            ?.let { text: String ->
                clipboardManager.setText(AnnotatedString(text))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    data.onValueCopied?.invoke()
                }
            }
    }
}
