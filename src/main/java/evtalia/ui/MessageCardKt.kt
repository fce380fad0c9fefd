package evtalia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.lambdas.ViewModelFunctionReference

/**
 * The whole card is clickable and passes the full MessageDetails to onClick. The inner text column
 * and caret call the same handler.
 */
@Composable
fun MessageCard(
    messageDetails: MessageDetails,
    onClick: ViewModelFunctionReference,
    modifier: Modifier
) {
    val colors = FordTheme.colors
    // The disabled colour matches the normal one, so a disabled card looks the same as an enabled
    // one.
    Card(
        onClick = { onClick(messageDetails) },
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = colors.cardSurface,
            disabledContainerColor = colors.cardSurface
        )
    ) {
        MessageCardContent(
            isRead = messageDetails.read,
            details = messageDetails,
            onClick = onClick,
            title = messageDetails.displayTitle,
            description = messageDetails.displayDescription,
            date = messageDetails.cardItemDate
        )
    }
}
