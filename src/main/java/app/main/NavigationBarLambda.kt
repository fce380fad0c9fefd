/*
 * Emits one NavigationBarItem for each route in the shared tabs list and marks an item selected
 * when its route matches the controller's current destination. The logbook status flow is
 * collected with lifecycle awareness and starts as true, so the logbook tab is shown until the
 * flow emits false. The tabs list lives in a Ref passed in from outside, so removing the logbook
 * tab here changes the list seen by every holder of that Ref. Label, icon and click handling are
 * delegated to NavLabelLambda, BadgedBoxLambda and ActionLambda.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.badge.NavRoute
import app.ui.content.ActionLambda
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.main.view.MainActivity
import kotlin.jvm.internal.Ref

class NavigationBarLambda(
            private val activity: MainActivity,
            private val tabs: Ref.ObjectRef<List<NavRoute>>,
            private val navState: NavBarState
        ) {
            @Composable
            operator fun RowScope.invoke() {

                val logbookEnabled = activity.mainViewModel.value.checkLogbookStatus()
                    .collectAsStateWithLifecycle(true).value

                if (!logbookEnabled) {
                    // The filter only removes entries: once the logbook tab is dropped, nothing
                    // here adds it back if the status later becomes true.
                    tabs.element = tabs.element.filter { it != NavRoute.LOGBOOK }
                }

                tabs.element.forEach { item ->
                    val currentDestination = navState.navController.currentDestination
                    val selected = currentDestination?.route == item.route
                    NavigationBarItem(selected = selected,
                        label = {
                            NavLabelLambda(item).apply { invoke() }
                        },
                        icon = {
                            BadgedBoxLambda(activity, item, selected).apply { invoke() }
                        },
                        onClick = ActionLambda(item, navState, 14, activity),
                        alwaysShowLabel = true,
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = FordTheme.colors.iconSelected,
                            selectedTextColor = FordTheme.colors.navBarItem,
                            indicatorColor = FordTheme.colors.navBarItem,
                            unselectedIconColor = FordTheme.colors.navBarItem,
                            unselectedTextColor = FordTheme.colors.navBarItem,
                        ))
                }
            }
        }
