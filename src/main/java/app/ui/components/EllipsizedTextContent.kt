/*
 * Wraps a label in a composable lambda that draws it on a single line in labelMedium style,
 * cutting off overflow with an ellipsis.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

@Composable
fun EllipsizedTextContent(text: String): @Composable () -> Unit = { Text( text = text, style = labelMedium, overflow = TextOverflow.Ellipsis, maxLines = 1, ) }
