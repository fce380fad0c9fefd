/*
 * Draws four Material 3 button styles from one ButtonArgs value: a selectable chip, an outlined
 * button, a text button and a filled button. Each style picks its FordTheme colors from the
 * enabled and selected flags and uses buttonSize.containerSize as its minimum size. Each then
 * passes a label color to IconLabel, which lays out an optional leading icon, a one-line label and
 * an optional trailing icon. Icons take the button's current content color, while the label takes
 * the color passed in.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.resolveText
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/* ────────────────────────────────
   Selectable Chip-like Buttons
   ──────────────────────────────── */
@Composable fun SelectableButton(args: ButtonArgs) {
    // The selected flag picks the content color. For example, isSelected = false and isEnabled =
    // false give content = unselectedContent but txt = disabledContent, so the label greys out.
    val content = if (args.isSelected)
        FordTheme.colors.selectedContent else FordTheme.colors.unselectedContent
    val txt     = if (args.isEnabled) content else FordTheme.colors.disabledContent
    val size    = args.buttonSize.containerSize

    // The two color sets differ only in containerColor. The disabled colors are shared, so a
    // disabled button looks the same whether it is selected or not.
    val colors = if (args.isSelected)
        ButtonDefaults.buttonColors(
            containerColor          = FordTheme.colors.selectedContainer,
            contentColor            = content,
            disabledContainerColor  = FordTheme.colors.disabledContainer,
            disabledContentColor    = FordTheme.colors.disabledContent
        )
    else
        ButtonDefaults.buttonColors(
            containerColor          = FordTheme.colors.unselectedContainer,
            contentColor            = content,
            disabledContainerColor  = FordTheme.colors.disabledContainer,
            disabledContentColor    = FordTheme.colors.disabledContent
        )

    // defaultMinSize only sets a floor: a containerSize of 120×40 gives at least 120.dp by 40.dp,
    // and a longer label still widens the button. Only unselected buttons get the 1.dp outline.
    Button(
        onClick   = args.onClick,
        modifier  = Modifier.defaultMinSize(size.width.dp, size.height.dp),
        enabled   = args.isEnabled,
        shape     = RoundedCornerShape(24.dp),
        colors    = colors,
        border    = if (args.isSelected) null else BorderStroke(1.dp, FordTheme.colors.border),
        content   = { IconLabel(args, txt) }
    )
}

/* ───────────────────────────────
   Outlined Button
   ─────────────────────────────── */
@Composable fun OutlinedButtonItem(args: ButtonArgs) {
    // The same color is used for the border and the label, so both switch to disabledContainer
    // together when the button is disabled.
    val content = if (args.isEnabled)
        FordTheme.colors.selectedContainer else FordTheme.colors.disabledContainer
    val size    = args.buttonSize.containerSize

    OutlinedButton(
        onClick   = args.onClick,
        modifier  = Modifier.defaultMinSize(size.width.dp, size.height.dp),
        enabled   = args.isEnabled,
        shape     = RoundedCornerShape(24.dp),
        border    = BorderStroke(1.dp, content),
        content   = { IconLabel(args, content) }
    )
}

/* ───────────────────────────────
   Text Button
   ─────────────────────────────── */
@Composable fun TextButtonItem(args: ButtonArgs) {
    // No colors are passed to TextButton, so only the label takes this color; icons keep
    // TextButton's own content color through IconLabel's iconTint default.
    val content = if (args.isEnabled)
        FordTheme.colors.selectedContainer else FordTheme.colors.disabledContainer
    val size    = args.buttonSize.containerSize

    TextButton(
        onClick   = args.onClick,
        modifier  = Modifier.defaultMinSize(size.width.dp, size.height.dp),
        enabled   = args.isEnabled,
        content   = { IconLabel(args, content) }
    )
}

/* ───────────────────────────────
   Contained Filled Button
   ─────────────────────────────── */
@Composable fun ContainedButton(args: ButtonArgs) {
    // txt repeats the enabled and disabled content colors set below, so the explicitly colored
    // label matches the icons, which take Button's content color in each state.
    val txt = if (args.isEnabled) FordTheme.colors.selectedContent else FordTheme.colors.disabledContent
    val size = args.buttonSize.containerSize

    val colors = ButtonDefaults.buttonColors(
        containerColor         = FordTheme.colors.filledContainer,
        contentColor           = FordTheme.colors.selectedContent,
        disabledContainerColor = FordTheme.colors.disabledContainer,
        disabledContentColor   = FordTheme.colors.disabledContent
    )

    Button(
        onClick   = args.onClick,
        modifier  = Modifier.defaultMinSize(size.width.dp, size.height.dp),
        enabled   = args.isEnabled,
        shape     = RoundedCornerShape(24.dp),
        colors    = colors,
        content   = { IconLabel(args, txt) }
    )
}

/* ───────────────────────────────
   Shared Payload: Icon + Text
   ─────────────────────────────── */
@Composable fun IconLabel(
    args: ButtonArgs,
    txtColor: Color,
    iconTint: Color = LocalContentColor.current
) {
    // Horizontal text padding only when an icon is present
    val startPad = if (args.leadingIcon == null && args.trailingIcon == null) 0.dp else 16.dp
    // sizes supplies both the icon dimensions and the label's font size, which is read from
    // cornerRadius as sp.
    val sizes = args.buttonSize

    // Leading icon
    args.leadingIcon?.let {
        // The drawable's resource id is also its test tag, as a string. contentDescription is
        // null, so screen readers skip the icon. iconSize sets width and height first and then
        // pads 2.dp at the top inside that box, so a 24×24 size leaves a 24×22 area, shifted down.
        Icon(
            painter           = painterResource(it),
            contentDescription= null,
            modifier          = Modifier.iconSize(sizes.iconSize).semantics { testTag = it.toString() },
            tint              = iconTint
        )
    }


    // Text
    Text(
        text      = resolveText(currentComposer, args.label),
        modifier  = Modifier.padding(horizontal = startPad),
        style     = MaterialTheme.typography.bodyLarge.copy(
            fontSize   = sizes.cornerRadius.sp,
            fontWeight = FontWeight.Medium
        ),
        textAlign = TextAlign.Center,
        overflow  = TextOverflow.Ellipsis,
        maxLines  = 1,
        color     = txtColor
    )

    // Trailing icon
    args.trailingIcon?.let {
        // This draws the trailing icon after the label. With any icon present, the label gets
        // 16.dp of padding on each side, and maxLines = 1 with ellipsis cuts off a label too long
        // for the remaining width.
        Icon(
            painter           = painterResource(it),
            contentDescription= null,
            modifier          = Modifier.iconSize(sizes.iconSize).semantics { testTag = it.toString() },
            tint              = iconTint
        )
    }
}
/* ---- tiny extension for padding & sizing icons ---- */
private fun Modifier.iconSize(sz: Size) = this
    .width(sz.width.dp)
    .height(sz.height.dp)
    .padding(top = 2.dp)
