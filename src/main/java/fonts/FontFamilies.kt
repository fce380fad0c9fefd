package fonts

import androidx.compose.ui.text.font.FontFamily
import app.ui.components.AppFonts

/** The display font of the app text styles: the motion font family. */
val displayFontFamily: FontFamily
    get() = AppFonts.motionFontFamily

/** The body font of the app text styles. */
val interFontFamily: FontFamily
    get() = AppFonts.interFontFamily
