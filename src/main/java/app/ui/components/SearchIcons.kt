package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The search icon, decorative like [CameraIcon].
 */
@Composable
fun SearchIcon() {
    Icon(
        painter = painterResource(AppResources.Drawables.ic_search),
        contentDescription = null,
        modifier = Modifier,
        tint = FordTheme.colors.iconTint,
    )
}

@Composable
fun SearchIconButton() {
    IconButton(
        onClick = {},
        modifier = Modifier,
        content = {
            SearchIcon()
        },
    )
}
