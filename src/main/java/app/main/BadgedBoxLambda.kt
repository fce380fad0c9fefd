/*
 * Wraps a tab icon in a Material BadgedBox, with ScreenContent as the badge and BadgeIconLambda as
 * the content, both built for the same route.
 */
package app.main

import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import app.badge.NavRoute
import app.checklist.ui.ScreenContent
import com.melbevan.weldevex.main.view.MainActivity

class BadgedBoxLambda(
            private val activity: MainActivity,
            private val item: NavRoute,
            private val selected: Boolean
        ) {
            @Composable
            operator fun invoke() {
                BadgedBox(badge = { ScreenContent(9, activity, item) }) {
                    // Inside apply, the instance is the dispatch receiver and the BadgedBox
                    // content's BoxScope is the extension receiver that invoke needs.
                    BadgeIconLambda(selected, item).apply { invoke() }
                }
            }
        }
