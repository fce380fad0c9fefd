package app.ui.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables

/** A loading bar with corners rounded by roundedCorners dp. */
@Composable
fun ShimmerEffectRoundedCornerImage(modifier: Modifier, roundedCorners: Float) =
    SpacerComposables.SkeletonBar(roundedCorners, modifier)

/** A vertical gap of height dp. */
@Composable
fun VerticalSpacer(height: Float, modifier: Modifier) = SpacerComposables.VerticalSpacer(height.dp, modifier)
