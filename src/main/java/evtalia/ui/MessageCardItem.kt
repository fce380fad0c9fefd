/*
 * Wraps a message card's content in a full-width Material card with 16 dp start and end margins
 * and 8 dp rounded corners, forwarding the messages, UI state, index and callback it holds
 * unchanged to MessageCardContent.
 */
package evtalia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

class MessageCardItem(
    private val messages: List<MessageDetails>,
    private val state: UiState<*, ErrorState>,
    private val index: Int?,
    private val callback: Function2<*, *, *>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // this@invoke is the LazyItemScope receiver of invoke, so the content gets the list
            // item scope rather than the Card's own ColumnScope.
            MessageCardContent(messages, this@invoke, state, index, callback)
        }
    }
}
