package placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.reflect.placeholder

/** A loading skeleton filling the space of modifier; see [app.reflect.Placeholder]. */
@Composable
fun PlaceholderBox(modifier: Modifier) = placeholder(modifier)

/** A loading skeleton cut to shape; see [app.reflect.Placeholder]. */
@Composable
fun Placeholder(modifier: Modifier, shape: Shape) = app.reflect.Placeholder(modifier, shape)
