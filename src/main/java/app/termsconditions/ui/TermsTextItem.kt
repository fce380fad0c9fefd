/*
 * Shows the spanned terms as one lazy-list item through a classic TextView with side margins.
 */
package app.termsconditions.ui

import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LazyItemScope.TermsTextItem(text: Spanned) {
    val modifier: Modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    // The factory builds the TextView once, and the kind 0 update callback sets the text again on
    // each recomposition.
    AndroidView<TextView>(TextViewFactory, modifier, TermsTextAction(text, 0))
}
