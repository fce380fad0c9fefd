package evtalia

import androidx.compose.foundation.lazy.LazyListScope
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import evtalia.ui.EvtaLiaScreens
import evtalia.ui.MessageDetailRenderer

/**
 * Adds one item per message to this list, each drawn by [messageDetailRenderer].
 */
fun LazyListScope.messageItems(
    viewModel: EvtaLiaViewModel,
    messages: List<MessageDetails>,
    messageDetailRenderer: MessageDetailRenderer,
) {
    EvtaLiaScreens.addMessageItems(this, viewModel, messages, messageDetailRenderer)
}
