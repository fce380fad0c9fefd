/*
 * Renders one charging details card with an icon and title header, a message line and an optional
 * pill-shaped call-to-action row. The icon tint comes from the optional color argument when the
 * caller gives one. Otherwise statusColor maps the item's uiType to one of the theme's status
 * colors. The call-to-action row appears only for items with a buttonTitle. A tap on it runs
 * onButtonClicked when that callback is set.
 */
package charging.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resources.R as homeIconsSharedR
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsUiType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

private val chargingSample = CylaTiaDetailsUiType.Charging("Charger name")

/**
 * A null color means the tint follows the item's status, while a non-null color overrides the
 * status mapping for this card only.
 */
@Composable
fun CylaTiaDetailsCard(
    item: CylaTiaDetailsItem,
    color: Color? = null
) {
    // The card is inset 16 dp on each side of the full width, and its content adds another 16 dp
    // horizontally and 12 dp vertically inside it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Icon(
                            imageVector = ImageVector.vectorResource(item.icon),
                            contentDescription = "Charger icon",
                            tint = color ?: statusColor(item.uiType),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .width(16.dp)
                                .height(16.dp)
                        )
                        Text(
                            text = item.title.toString(),
                            modifier = Modifier.padding(start = 8.dp),
                            style = FTypography.textSmNormal,
                            color = FordTheme.colors.textPrimary
                        )
                    }
                    Text(
                        text = item.message.toString(),
                        modifier = Modifier.padding(bottom = 12.dp),
                        style = FTypography.textSmLight,
                        color = FordTheme.colors.textPrimary
                    )

                    // With a null buttonTitle the whole pill, its arrow icon and its click handler
                    // are left out, and the message is the last element in the card.
                    if (item.buttonTitle != null) {
                        Row(
                            modifier = Modifier
                                .background(
                                    shape = RoundedCornerShape(32.dp),
                                    color = FordTheme.colors.buttonBackground,
                                )
                                .padding(start = 12.dp, 6.dp)
                                .clickable { item.onButtonClicked?.invoke() }
                        ) {
                            // The null check above smart-casts buttonTitle to a non-null String
                            // here, which lets it pass directly as text.
                            Text(
                                text = item.buttonTitle,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(end = 8.dp),
                                style = FTypography.textXsNormal,
                                color = FordTheme.colors.buttonContent
                            )
                            // The arrow uses the same buttonContent tint as the label, so the
                            // label and the arrow are drawn in one color on the pill background.
                            Icon(
                                imageVector = ImageVector.vectorResource(id = homeIconsSharedR.drawable.ic_arrow_forward),
                                contentDescription = "CTA Button",
                                modifier = Modifier
                                    .width(12.dp)
                                    .height(12.dp)
                                    .align(Alignment.CenterVertically),
                                tint = FordTheme.colors.buttonContent
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so every CylaTiaDetailsUiType subtype must be listed here. A
 * new subtype will not compile until it is mapped to a color. Charging and Complete share the
 * active color, and NotCharging and Available share the idle color.
 */
@Composable
fun statusColor(cylaTiaItem: CylaTiaDetailsUiType) = when (cylaTiaItem) {
    is CylaTiaDetailsUiType.Charging,
    is CylaTiaDetailsUiType.Complete -> {
        FordTheme.colors.statusActive
    }

    is CylaTiaDetailsUiType.Fault -> {
        // Fault is the only subtype that maps to statusError, so it is the only status that gives
        // the error tint.
        FordTheme.colors.statusError
    }

    is CylaTiaDetailsUiType.NotCharging,
    is CylaTiaDetailsUiType.Available -> {
        FordTheme.colors.statusIdle
    }

    is CylaTiaDetailsUiType.Unavailable -> {
        FordTheme.colors.statusUnavailable
    }
}
