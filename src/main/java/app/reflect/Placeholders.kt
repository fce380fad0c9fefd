package app.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fleet.compose.SpacerComposables

/**
 * A loading skeleton filling the space of modifier; the caller's modifier gives its size and shape.
 */
@Composable
fun placeholder(modifier: Modifier) = SpacerComposables.SkeletonBar(0f, modifier)
