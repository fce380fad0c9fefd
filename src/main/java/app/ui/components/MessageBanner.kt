/*
 * Draws a fixed-width dismissible banner with an icon, an optional title, body text, up to two
 * small action buttons and a close icon. showBanner holds a saveable visibility flag, and
 * showTitleAndBody and showActions fill the content column. Clicking the close icon or any action
 * sets the flag to false, so the banner disappears. Only the close icon also calls onDismiss; an
 * action click runs that button's own onClick instead.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyStyle
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle

@Composable fun showBanner(modifier: Modifier, title: String? = null, body:String,iconColor: Color = FordTheme.colors.icon, titleColor: Color = FordTheme.colors.title, bodyColor: Color = FordTheme.colors.body,onDismiss: () -> Unit,action1: ButtonArgs? = null, action2: ButtonArgs? = null,iconRes:Int = Drawables.ic_info_icon) {
    // The flag starts true, and nothing here sets it back to true. Because it is saved through
    // rememberSaveable, a hidden banner stays hidden while that saved state is kept.
    var show = rememberSaveable { mutableStateOf(true) }
    if (show.value) {
        // Width is fixed at 328dp and height is at least 40dp. Padding comes after background, so
        // it insets the content inside the rounded surface rather than outside it.
        var m2 = modifier.width(328.dp).sizeIn(minHeight = 40.dp).background(FordTheme.colors.surface, shape = RoundedCornerShape(8.dp)).padding(top=16.dp,bottom=8.dp,start=16.dp,end=16.dp)
        Row(modifier = m2, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            Image(painterResource(iconRes), contentDescription = null)
            Box(contentAlignment = Alignment.TopEnd) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 1.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    showTitleAndBody(title, body, titleColor, bodyColor)
                    // The arguments are passed in swapped order: action2 becomes the outlined
                    // button drawn first, and action1 the selectable button drawn second.
                    showActions(action2, action1) { show.value = false }
                }
                // The Box places this icon at the top end, over the column. The 48dp end padding
                // on both texts keeps them clear of it.
                Icon(
                    modifier = Modifier.size(24.dp).clickable{ show.value = false; onDismiss() },
                    painter = painterResource(Drawables.ic_close),
                    contentDescription = null,
                    tint = iconColor
                )
            }
        }
    }
}

@Composable
internal fun showActions(p: ButtonArgs?, s: ButtonArgs?, onDismiss: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
        // Each button is forced to SMALL, and its click runs onClick then hides the banner. A
        // null argument draws nothing.
        p?.let { OutlinedButtonItem(it.copy(onClick = { it.onClick();onDismiss() },buttonSize = SmallSize.SMALL))}
        s?.let { SelectableButton(it.copy(onClick = { it.onClick();onDismiss(); },buttonSize = SmallSize.SMALL)) }
    }
}
@Composable
private fun showTitleAndBody(title:String?,body:String, titleColor: Color,bodyColor: Color) {
    // A null title is left out entirely. A title longer than two lines is cut off with an
    // ellipsis.
    title?.let {
        Text(
            modifier = Modifier.padding(end = 48.dp),
            text = it,
            color = titleColor,
            style = titleStyle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    // The body has no line limit, so the banner grows taller with longer text.
    Text(
        modifier = Modifier.padding(end = 48.dp),
        text = body,
        color = bodyColor,
        style = bodyStyle,
    )
}
