/*
 * Shows a charger title for type 0; any other type shows range text enabled by the loading flag.
 */
package charging.ui

import androidx.compose.runtime.Composable
import app.lights.RangeText

@Composable
fun StatusContentLambda(
    type: Int,
    title: String,
    isLoading: Boolean
) {
    when (type) {
        0 -> ChargerTitle(name = title, isLoading = isLoading)
        else -> RangeText(text = title, isEnabled = isLoading)
    }
}
