package app.ui.components

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.resources.Fonts

/**
 * Font families used by the app.
 */
object AppFonts {

    /**
     * Font family with the regular and semibold motion fonts.
     */
    val motionFontFamily = FontFamily(
        Font(Fonts.fordmotion_regular, weight = FontWeight.Normal),
        Font(Fonts.fordmotion_semibold, weight = FontWeight.SemiBold)
    )

    /**
     * Font family with the medium and regular Inter fonts.
     */
    val interFontFamily = FontFamily(
        Font(Fonts.inter_medium, weight = FontWeight.Medium),
        Font(Fonts.inter_regular, weight = FontWeight.Normal)
    )
}
