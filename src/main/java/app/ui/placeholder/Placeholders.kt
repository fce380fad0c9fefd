package app.ui.placeholder

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.reflect.placeholder

/** A loading skeleton filling the space of modifier; see [app.reflect.Placeholder]. */
@Composable
fun Placeholder(modifier: Modifier) = placeholder(modifier)

/** A loading skeleton cut to shape; see [app.reflect.Placeholder]. */
@Composable
fun PlaceholderBox(modifier: Modifier, shape: Shape) = app.reflect.Placeholder(modifier, shape)

/** A loading skeleton with corners of cornerRadius; see [app.reflect.Placeholder]. */
@Composable
fun PlaceholderBox(cornerRadius: Dp, modifier: Modifier) =
    app.reflect.Placeholder(modifier, RoundedCornerShape(cornerRadius))
