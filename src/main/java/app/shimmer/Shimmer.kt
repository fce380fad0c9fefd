package app.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/** A loading placeholder: the area modifier gives, painted with the looping shimmer brush. */
@Composable
fun Shimmer(modifier: Modifier) = ComposableHost.Content { brush -> BrushBoxLambda(modifier, RectangleShape)(brush) }
