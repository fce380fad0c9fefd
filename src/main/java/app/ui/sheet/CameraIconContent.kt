/*
 * Draws a camera drawable as a decorative icon in the theme's primary text colour, tagged "Camera
 * Icon" so UI tests can find it.
 */
package app.ui.sheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.resources.AppResources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun CameraIconContent() {
    val modifier = Modifier.testTag("Camera Icon")
    val resource = painterResource(Drawables.ic_camera)
    // The null content description means accessibility services do not announce the icon.
    Icon(resource, null, modifier, FordTheme.colors.primaryText)
}
