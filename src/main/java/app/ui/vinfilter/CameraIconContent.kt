/*
 * Draws the camera drawable as a decorative icon with no content description, tinted with the
 * theme's icon color and tagged "Camera Icon" so UI tests can find it.
 */
package app.ui.vinfilter

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
public fun CameraIconContent() {
    Icon(
        painter = painterResource(Drawables.ic_camera),
        contentDescription = null,
        modifier = Modifier.testTag("Camera Icon"),
        tint = FordTheme.colors.iconColor,
    )
}
