package app.ui.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.Drawables
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object TopBarHelper {

    /**
     * The top app bar of a scrolling screen: [title], a navigation button with [navigationIcon]
     * (the back arrow when 0) that calls [onNavigationClick], collapsing with [scrollBehavior].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun show(
        title: String,
        navigationIcon: Int,
        onNavigationClick: () -> Unit,
        scrollBehavior: TopAppBarScrollBehavior,
    ) {
        TopAppBar(
            title = { Text(text = title) },
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    Icon(
                        painter = painterResource(id = if (navigationIcon != 0) navigationIcon else Drawables.arrow_back),
                        contentDescription = null,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = FordTheme.colors.topBarBackground,
                titleContentColor = FordTheme.colors.titleText,
                navigationIconContentColor = FordTheme.colors.backIconTint,
                actionIconContentColor = FordTheme.colors.actionIconTint,
            ),
            scrollBehavior = scrollBehavior,
        )
    }
}
