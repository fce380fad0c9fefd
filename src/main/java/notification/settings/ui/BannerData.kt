/*
 * Banner content; a null color lets the composables fall back to a theme or unspecified color.
 */
package notification.settings.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class BannerData(
    val headlineText: String,
    val headlineTextColor: Color?,
    @DrawableRes val leadingIcon: Int?,
    val leadingIconTint: Color?,
    @DrawableRes val chipIcon: Int? = null,
    val background: Color?,
)
