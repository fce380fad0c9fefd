package app.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reflect.placeholder

/** A loading skeleton filling the space of modifier; see [app.reflect.Placeholder]. */
@Composable
fun Placeholder(modifier: Modifier) = placeholder(modifier)
