/*
 * Picks one placeholder, loading or empty-state composable by kind and passes it the stored
 * modifier; kinds 0 to 7 are fixed, and every other value draws showPlaceholderCard.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import evtalia.ui.EmptyNotificationsContent.EmptyNotificationsState
import evtalia.ui.ShimmerCard
import evtalia.ui.SkeletonPlaceholders
import evtalia.ui.EmptyCoordinatesState.showEmptyCoordinates
import app.compose2.showPlaceholderCard
import app.ui.card.VinLocationContent

/**
 * The modifier is passed through unchanged in every branch, so size and placement come wholly from
 * the caller.
 */
class ModifierCallLambda(
    private val kind: Int,
    private val modifier: androidx.compose.ui.Modifier,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ActionCardPlaceholder(modifier)
            1 -> animationutil.LoadingCard(
                modifier
            )

            2 -> showEmptyCoordinates(modifier)
            3 -> ShimmerCard(modifier)
            4 -> SkeletonPlaceholders.SkeletonItem(modifier)
            5 -> SkeletonPlaceholders.SkeletonList(modifier)
            6 -> EmptyNotificationsState(modifier)
            7 -> VinLocationContent(modifier = modifier)
            else -> showPlaceholderCard(modifier)
        }
    }
}
