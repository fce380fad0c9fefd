/*
 * Bundles all of InputField's inputs into one data class, whose equality decides when InputField
 * rebuilds its change handler.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The defaults give no practical length limit, three lines and a DebugDefaults status that shows
 * no icon or message.
 */
data class InputFieldArgs(
    val modifier: Modifier = Modifier,
    val label: String,
    val value: String,
    val onValueChange: (String) -> Unit,
    val placeholder: String = "",
    val shouldShowLength: Boolean = false,
    val enabled: Boolean = true,
    val maxLines: Int = 3,
    val maxLength: Int = Int.MAX_VALUE,
    val keyboardOptions: KeyboardOptions = KeyboardOptions(),
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val inputStatusData: InputStatus = InputStatus.DebugDefaults,
)
