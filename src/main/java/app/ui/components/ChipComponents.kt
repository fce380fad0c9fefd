/*
 * Builds two Material 3 assist chips styled from the app theme: one without a border and one with
 * a border. Each works out a colour set from the enabled flag and the optional colour overrides.
 * It then passes the text, the icon, fixed 4 dp corners and those colours to the library chip.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun AssistChip(
    modifier: Modifier = Modifier,
    chipText: String,
    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = null,
    labelColor: Color? = null,
    containerColor: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = NoOpAction,
) {
    // While enabled, any non-null override wins and theme chip colours fill the rest. A null
    // iconColor falls back to the content colour in effect where the chip is composed.
    val chipColors = if (enabled) {
        AssistChipDefaults.assistChipColors(
            containerColor = containerColor ?: FordTheme.colors.chipContainer,
            labelColor = labelColor ?: FordTheme.colors.chipLabel,
            leadingIconContentColor = iconColor ?: LocalContentColor.current,
        )
    } else {
        // When disabled, all overrides are ignored. Both the normal and the disabled colour slots
        // get the theme's disabled palette, so the chip shows the same colours whichever slot the
        // library reads.
        AssistChipDefaults.assistChipColors(
            containerColor = FordTheme.colors.disabledChipContainer,
            labelColor = FordTheme.colors.disabledChipLabel,
            leadingIconContentColor = FordTheme.colors.disabledChipIcon,
            disabledContainerColor = FordTheme.colors.disabledChipContainer,
            disabledLabelColor = FordTheme.colors.disabledChipLabel,
            disabledLeadingIconContentColor = FordTheme.colors.disabledChipIcon,
        )
    }

    // This resolves to the Material 3 chip, not to this function, because it passes label and
    // leadingIcon slots. border = null removes the outline.
    AssistChip(
        onClick = onClick,
        label = { EllipsizedTextContent(chipText)() },
        modifier = modifier,
        enabled = enabled,
        leadingIcon = { AssistChipIconContent(iconRes)() },
        shape = RoundedCornerShape(4.dp),
        colors = chipColors,
        border = null,
    )
}

@Composable
fun AssistChipWithBorder(
    modifier: Modifier = Modifier,
    chipText: String,
    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = null,
    labelColor: Color? = null,
    borderColor: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = NoOpAction,
) {
    // Only the container color depends on the enabled state
    val chipContainerColor = if (enabled) {
        FordTheme.colors.borderedChipContainer
    } else {
        FordTheme.colors.disabledChipContainer
    }

    // The disabled slots copy the enabled values, so enabled = false changes only the container
    // colour and blocks clicks. For example, a null labelColor gives borderedChipContent in both
    // states.
    val chipColors = AssistChipDefaults.assistChipColors(
        containerColor = chipContainerColor,
        labelColor = labelColor ?: FordTheme.colors.borderedChipContent,
        leadingIconContentColor = iconColor ?: FordTheme.colors.borderedChipContent,
        disabledContainerColor = chipContainerColor,
        disabledLabelColor = labelColor ?: FordTheme.colors.borderedChipContent,
        disabledLeadingIconContentColor = iconColor ?: FordTheme.colors.borderedChipContent,
    )

    // enabled is fixed to true, so the border keeps borderColor, or the theme chip border, even
    // when the chip is disabled.
    val selectedBorder = AssistChipDefaults.assistChipBorder(
        enabled = true,
        borderColor = borderColor ?: FordTheme.colors.chipBorder,
    )

    AssistChip(
        onClick = onClick,
        label = { EllipsisTextContent(chipText) },
        modifier = modifier,
        enabled = enabled,
        leadingIcon = {
            iconRes?.let {
                // A null contentDescription marks the icon as decorative. When iconRes is null,
                // the leading slot emits nothing.
                Icon(painter = painterResource(it), contentDescription = null,
                    modifier = Modifier.size(AssistChipDefaults.IconSize)
                )
            }
        },
        shape = RoundedCornerShape(4.dp),
        colors = chipColors,
        border = selectedBorder ,
    )
}
