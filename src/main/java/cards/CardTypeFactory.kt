package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * Draws the card of one message; a tap on it goes to onCardClick with the message.
 */
interface CardTypeFactory {
    @Composable
    fun render(messageDetails: MessageDetails, onCardClick: ViewModelFunctionReference, modifier: Modifier)
}
