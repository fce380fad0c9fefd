package placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.reflect.Placeholder

/** A loading skeleton cut to shape; see [app.reflect.Placeholder]. */
@Composable
fun LoadingPlaceholder(modifier: Modifier, shape: Shape) = Placeholder(modifier, shape)
