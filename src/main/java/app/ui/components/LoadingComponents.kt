/*
 * Provides a looping Lottie spinner and a full-screen overlay that centres that spinner between a
 * circle image and an icon, above a caption. LoadingOverlay places LoadingSpinner inside a
 * stacking Box, so the three layers share one centred area. Callers can swap the caption string,
 * background colour and icon resource.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun LoadingSpinner() {
    // Loading is asynchronous: the composition stays null until the raw resource is read, so
    // nothing is drawn at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading_spinner)
    )
    // IterateForever restarts progress each time it reaches the end, so the spinner loops for as
    // long as it stays in composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.height(88.dp)
    )
}

@Composable
fun LoadingOverlay(
    textRes: Int = R.string.loading,
    color: Color = FordTheme.colors.overlayBackground,
    iconRes: Int = R.drawable.ic_vehicle_outline,
) {
    // Padding comes after background, so the colour covers the whole area, including the 32dp
    // margin; fillMaxSize before padding sizes the overlay to its parent.
    Box(
        modifier = Modifier
            .testTag("loadingOverlayLayoutTestTag")
            .clickable(enabled = false, onClick = {})
            .background(color)
            .fillMaxSize()
            .padding(32.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children in call order: the circle at the back, then the spinner,
            // then the icon on top; only the two images are centred explicitly.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).semantics {
                        // Records the shown resource id on the node's semantics, so the semantics
                        // tree exposes which drawable is displayed.
                        drawableId = R.drawable.ic_circle
                    }
                )
                LoadingSpinner()
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).semantics {
                        drawableId = iconRes
                    }
                )
            }
            Text(
                text = stringResource(textRes),
                modifier = Modifier.padding(top = 16.dp),
                color = FordTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Adds 32dp below the caption, which shifts the visible content of the centred column
            // upward.
            Spacer(modifier = Modifier.padding(top = 32.dp))
        }
    }
}
