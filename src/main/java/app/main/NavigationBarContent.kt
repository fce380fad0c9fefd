package app.main

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.badge.NavRoute
import com.melbevan.weldevex.main.view.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The bottom navigation bar with the tabs of [navBarState]. The tab list is remembered with the
 * state, so a tab that NavigationBarLambda drops stays out across recompositions.
 */
@Composable
fun MainActivity.showNavigationBar(navBarState: NavBarState, hasFleetManager: Boolean) {
    val tabs = remember(navBarState) {
        Ref.ObjectRef<List<NavRoute>>().apply { element = navBarState.entries }
    }
    NavigationBar {
        NavigationBarLambda(this@showNavigationBar, tabs, navBarState).apply { invoke() }
    }
}
