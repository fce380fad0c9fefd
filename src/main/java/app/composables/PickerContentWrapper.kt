package app.composables

import androidx.compose.runtime.Composable
import app.preview.SaveButton

class PickerContentWrapper(
    private val kind: Int,
    private val value: Int,
    private val content: (Int) -> Unit
) {
    /**
     * Only kind 0 picks YearPicker. Every other value, negatives included, falls through to
     * SaveButton.
     */
    @Composable
    operator fun invoke() {
        // kind 0 shows the year picker, anything else the save button
        when (kind) {
            0 -> YearPicker(content, value)
            else -> SaveButton(content, value)
        }
    }
}
