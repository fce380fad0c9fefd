package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object RehearsalForButtonsButtonsAndTabs {
    /**
     * A header bar with [title], the back arrow when [showBackButton] is set, and [actions] at
     * its end.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HeaderSearchJ3d(
        title: String,
        showBackButton: Boolean,
        actions: @Composable RowScope.() -> Unit,
    ) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = {
                if (showBackButton) {
                    Icon(
                        painter = painterResource(Drawables.arrow_back),
                        contentDescription = null,
                        tint = FordTheme.colors.backIconTint,
                    )
                }
            },
            actions = actions,
        )
    }
}
