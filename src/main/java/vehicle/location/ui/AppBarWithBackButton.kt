package vehicle.location.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ui.topbar.TopBarHelper

/**
 * A top bar with [title] and the back arrow, which calls [navigationIconClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBarWithBackButton(title: String, navigationIconClick: () -> Unit) {
    TopBarHelper.show(title, 0, navigationIconClick, TopAppBarDefaults.pinnedScrollBehavior())
}
