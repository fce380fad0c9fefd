package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The content of the badge that BadgeContent draws: the count when there is one, else nothing (a
 * plain dot).
 */
class BadgeCountLambda(private val badgeCount: Int?) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        if (badgeCount != null) {
            Text(text = badgeCount.toString())
        }
    }
}
