package evtalia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle
import androidx.compose.foundation.lazy.LazyItemScope
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.resources.Drawables

/**
 * Lays out one message card body: an optional unread indicator, then the text column, then an
 * optional caret for expandable messages.
 */
@Composable
fun ColumnScope.MessageCardContent(
    isRead: Boolean,
    details: MessageDetails,
    onClick: (MessageDetails) -> Any?,
    title: String,
    description: String,
    date: String,
) {
    val colors = FordTheme.colors
    // IntrinsicSize.Min gives the row a bounded height taken from its children, so children that
    // fill the height stretch only as tall as the text column.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start
    ) {
        // Read messages have no indicator, so their text starts at the card's leading edge.
        if (!isRead) {
            UnreadIndicator(colors.unreadIndicator)
        }
        // weight(1f) gives the text column the width left after the indicator and caret, so the
        // caret is never pushed off. Padding comes before clickable, so the 16 dp margin is not
        // part of the tap area.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f)
                .clickable { onClick(details) },
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = title,
                color = colors.titleText,
                style = titleStyle
            )
            // The description is cut to two lines and ends with an ellipsis.
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 4.dp),
                color = colors.bodyText,
                style = bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = date,
                color = colors.dateText,
                style = bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Only expandable display types get a caret. It runs the same handler as the text, and its
        // null contentDescription keeps screen readers from announcing it.
        if (details.displayType.isExpandable) {
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onClick(details) },
                painter = painterResource(Drawables.ic_caret_right_primary),
                contentDescription = null,
                tint = colors.caret
            )
        }
    }
}

/**
 * The body of the card [MessageCardItem] draws for the message at [index] of [messages], as a
 * [MessageCard] body; without an index the card stays empty. A tap hands the message and its index
 * to [callback]. The list item's scope and the list's [state] are passed along and not needed here.
 */
@Composable
fun ColumnScope.MessageCardContent(
    messages: List<MessageDetails>,
    itemScope: LazyItemScope,
    state: UiState<*, ErrorState>,
    index: Int?,
    callback: Function2<*, *, *>,
) {
    val details = messages[index ?: return]
    @Suppress("UNCHECKED_CAST")
    val onClick = callback as (MessageDetails, Int) -> Any?
    MessageCardContent(
        details.read, details, { onClick(it, index) }, details.displayTitle, details.displayDescription, details.cardItemDate
    )
}
