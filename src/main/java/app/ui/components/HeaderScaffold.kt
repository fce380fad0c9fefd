/*
 * Lays out a screen header with a full-width background image, a title and an optional chip that
 * cross-fades in and out, stacked over page content and an optional illustration near the bottom.
 * HeaderScaffold fills the available height with the theme background and draws the illustration
 * first. It then adds an inner box holding Header and a content column offset 72 dp from the box's
 * top.
 */
package app.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

import app.resources.Drawables

/**
 * Header emits its image and crossfade without a layout of their own, so the caller's layout
 * places them; in HeaderScaffold's Box both start at top-start, so the title overlaps the image.
 */
@Composable
fun Header(
    title: String,
    color: Color = Color.White,
    chipVisible: Boolean,
    chip: @Composable () -> Unit
) {
    // FillWidth scales the drawable to the full width and keeps its aspect ratio, so the image's
    // height follows from the width.
    Image(
        painter = painterResource(Drawables.header_background),
        contentDescription = "Header",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
    // The title is drawn in both states, so only the chip visibly fades when chipVisible flips.
    Crossfade(targetState = chipVisible, label = "") { visible ->
        Column {
            Text(text = title, color = color)
            if (visible) {
                chip()
            }
        }
    }
}

@Composable
fun HeaderScaffold(
    modifier: Modifier = Modifier,
    title: String,
    showIllustration: Boolean = true,
    chipVisible: Boolean,
    chip: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(FordTheme.colors.background)
    ) {
        // Drawn first so that it sits behind the header and the content
        if (showIllustration) {
            // Sits 72 dp above the bottom edge, centred, in a 136 by 100 dp area, tinted with the
            // theme's illustration colour.
            drawLogoRow(
                Modifier
                    .padding(bottom = 72.dp)
                    .width(136.dp)
                    .height(100.dp)
                    .align(Alignment.BottomCenter),
                FordTheme.colors.illustration
            )
        }
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
        ) {
            // No color is passed, so the title here always uses Header's default of white.
            Header(title = title, chipVisible = chipVisible, chip = chip)
            // The 72 dp top padding places content below the title area; if the header image is
            // taller than that, content overlaps the image.
            Column(modifier = Modifier.padding(top = 72.dp)) {
                content()
            }
        }
    }
}
