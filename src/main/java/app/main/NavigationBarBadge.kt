package app.main

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.badge.NavRoute
import app.ui.components.BadgeContent
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.main.view.MainActivity

/** The badges of the bottom navigation tabs, kept in the activity's view model store. */
val MainActivity.badgesViewModel: Lazy<BadgesViewModel>
    get() = viewModels()

/**
 * The badge slot of [item]'s tab: the badge shows while the latest badge belongs to this tab and
 * asks to be shown. A count above 0 is shown in it, otherwise it is a plain dot.
 */
@Composable
fun MainActivity.Companion.BottomNavigationBar(activity: MainActivity, item: NavRoute) {
    val badges = activity.badgesViewModel.value
    val badge = remember(badges) { badges.badge.asFlow() }.collectAsStateWithLifecycle(initialValue = null).value
    if (badge != null && badge.shouldShowBadge && badge.badgeId.name == item.name) {
        BadgeContent.showBadge(Modifier, badge.count.takeIf { it > 0 }, currentComposer, 0, 0)
    }
}
