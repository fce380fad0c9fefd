package charging.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melbevan.weldevex.lib.ui.compose.themes.bodyMedium
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall

/**
 * The text styles the charger card names by size (Sm, Xs) and weight, on the app's type scale.
 */
object FTypography {
    val textSmNormal: TextStyle get() = bodyMedium

    val textSmLight: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Light)

    val textXsNormal: TextStyle get() = bodySmall
}
