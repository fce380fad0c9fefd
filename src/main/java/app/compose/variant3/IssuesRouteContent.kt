/*
 * Holds a navigation destination body that ignores its animation scope and back stack entry and
 * always just shows ReportIssueRoute.
 */
package app.compose.variant3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.checklist.ui2.ReportIssueRoute

/**
 * Navigation destination content that shows [ReportIssueRoute].
 */
object IssuesRouteContent {
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ReportIssueRoute()
    }
}
