package evtalia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.model.evtaLia.MessageType

/**
 * The bar at the leading edge of an unread message card, as tall as the card's row.
 */
@Composable
internal fun UnreadIndicator(color: Color) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(4.dp)
            .background(color)
    )
}

/**
 * Whether a message of this type opens its details; as MessageDetailsViewModel's forward
 * navigation, every type but the unlock confirmation does.
 */
internal val MessageType.isExpandable: Boolean
    get() = this != MessageType.UNLOCK_CONFIRMATION
