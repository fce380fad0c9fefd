package evtalia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * Each message is drawn as a MessageCard, with the click handler and modifier passed through
 * unchanged.
 */
public class MessageItemRenderer:MessageDetailRenderer{
  @Composable override public fun render(
    messageDetails: MessageDetails,
    onCardClick: (MessageDetails) -> Unit,
    modifier: Modifier
  ){
    MessageCard(messageDetails,onCardClick,modifier)
  }
}
