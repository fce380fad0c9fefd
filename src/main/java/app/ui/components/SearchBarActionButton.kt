package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The search bar's navigation button: the back arrow, reporting taps through onActionClick.
 */
@Composable
internal fun ActionButtonContent(onActionClick: () -> Unit) {
    IconButton(onClick = onActionClick) {
        Icon(
            painterResource(Drawables.arrow_back),
            "",
            tint = FordTheme.colors.backIconTint
        )
    }
}
