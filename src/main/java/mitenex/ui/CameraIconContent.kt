/*
 * Draws the camera icon using the theme's camera tint and a fixed test tag.
 */
package mitenex.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object CameraIconContent {
    @Composable
    operator fun invoke() {
        // The test tag repeats the content description, so UI tests can find the icon by either
        // string.
        Icon(
            painter = painterResource(id = AppResources.Drawables.ic_camera),
            contentDescription = "Camera Icon",
            tint = FordTheme.colors.cameraIconTint,
            modifier = Modifier.testTag("Camera Icon")
        )
    }
}
