package app.shimmer

import androidx.compose.runtime.Composable

/**
 * The checklist tile while it loads: the placeholder card painted with the shared shimmer brush.
 */
@Composable
fun ChecklistShimmerCard() {
    ComposableHost.Content { brush -> ShimmerCardLambda.INSTANCE(brush) }
}
