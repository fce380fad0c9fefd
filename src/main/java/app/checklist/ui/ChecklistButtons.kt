/*
 * Draws a rounded checklist button in either an outlined or a filled style, and lays out its icon
 * and label. checklistButton picks one color from the selected, pressed, outlined and enabled
 * flags. That color becomes the border and label color of the outlined button, or the container
 * color of the filled one. The filled style draws its label through buttonContent: an optional
 * icon followed by a one-line label sized from the args' BadgeSize.
 */
package app.checklist.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lifecycle.effects.displayText
import app.ui.components.buttonLabelContent as ButtonLabelContent
import app.ui.components.height
import app.ui.components.width
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object ChecklistButtons {
    @Composable
    fun checklistButton(
        args: ChecklistButtonArgs,
        isSelected: Boolean = false,
        isPressed: Boolean = false,
        isOutlined: Boolean
    ) {
        val shape = RoundedCornerShape(24.dp)
        val colors = FordTheme.colors
        // Branch order settles ties. With isOutlined and isSelected both true the result is
        // primary even when disabled. A pressed, selected and enabled button gets pressed rather
        // than primary. Every other case, including most disabled ones, falls to neutral.
        val color = when {
            isOutlined && isSelected -> colors.primary
            isPressed && args.isEnabled -> colors.pressed
            isSelected && args.isEnabled -> colors.primary
            else -> colors.neutral
        }
        // The bordered button is drawn when the flag is not set, the filled one otherwise
        if (!isOutlined) {
            // Border and label share the chosen color, and the border is 1 dp wide.
            OutlinedButton(
                onClick = args.onClick,
                enabled = args.isEnabled,
                shape = shape,
                border = BorderStroke(1.dp, color),
                content = ButtonLabelContent(
                    args,
                    color,
                    4
                )
            )

        } else {
            // The disabled container keeps the chosen color. A disabled filled button therefore
            // shows the color picked by the when above instead of a separate disabled look.
            val colors = ButtonDefaults.buttonColors(
                containerColor = color,
                disabledContainerColor = color,
                disabledContentColor =
                    colors.onPrimary
            )
            // Label text is drawn in onPrimary, while the icon tint falls back to the content
            // color that the Button provides.
            Button(
                onClick = args.onClick,
                enabled = args.isEnabled,
                shape = shape,
                colors = colors,
                content = {
                    buttonContent(
                        args,
                        color = FordTheme.colors.onPrimary
                    )
                }
            )
        }
    }

    /**
     * Draws an optional icon before a centered single-line label. secondaryColor tints only the
     * icon and defaults to the surrounding content color.
     */
    @Composable
    fun buttonContent(
        args: ChecklistButtonArgs,
        color: Color,
        secondaryColor: Color = LocalContentColor.current
    ) {
        with(args) {
            // With no icon, only the label is drawn.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(buttonSize.iconSize.width.dp)
                        .height(buttonSize.iconSize.height.dp)
                        .padding(top = 2.dp)
                        .testTag(iconTestTag),
                    tint = secondaryColor
                )
            }
            // The label is cut to one line with an ellipsis, and its font size in sp is taken from
            // buttonSize.cornerRadius.
            Text(
                text = text.displayText,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = buttonSize.cornerRadius.sp,
                    fontWeight = FontWeight.Medium
                )
            )

        }
    }
}
