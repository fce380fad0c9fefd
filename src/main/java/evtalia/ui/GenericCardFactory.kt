package evtalia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelFunctionReference
import cards.CardTypeFactory
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * The card every message type shares: the message card with its title, description and date.
 */
class GenericCardFactory : CardTypeFactory {
    @Composable
    override fun render(messageDetails: MessageDetails, onCardClick: ViewModelFunctionReference, modifier: Modifier) {
        MessageCard(messageDetails, onCardClick, modifier)
    }
}
