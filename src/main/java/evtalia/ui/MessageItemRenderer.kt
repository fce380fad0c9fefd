/*
 * Implements the detail renderer by drawing a MessageCard for one message through composeContent,
 * using the composer and change flags the caller supplies.
 */
package evtalia.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

public class MessageItemRenderer:MessageDetailRenderer{
  override public fun render(
    messageDetails: MessageDetails,
    onCardClick: ViewModelFunctionReference,
    modifier: Modifier,
    composer: Composer?,
    changed: Int
  ) = composeContent(composer, changed) {
    MessageCard(messageDetails,onCardClick,modifier)
  }
}
