/*
 * Builds the message list screen as a LazyColumn and supplies the pieces its items use.
 * showEvtaLia creates a renderer and hands it, with the UI state and view model, to evtaLiaItems,
 * which fills the list scope. addMessageItems adds one lazy item per message and renders each
 * through the given MessageDetailRenderer with a click reference bound to the view model.
 * showSectionTitle draws a header from a string resource id.
 */
package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import evtalia.ui.MessageCardFactoryRegistry as MessageListRenderer

object EvtaLiaScreens {
    @Composable
    fun showEvtaLia(
        state: UiState<*, ErrorState>,
        modifier: Modifier,
        viewModel: EvtaLiaViewModel
    ) {
        // Created inside the composable, so each recomposition builds a fresh renderer before
        // passing it on.
        val messageListRenderer = MessageListRenderer()
        LazyColumn(
            modifier = modifier
        ) {
            evtaLiaItems(state, viewModel, messageListRenderer)
        }
    }

    @Composable
    fun showSectionTitle(title: Int) {
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(top = 20.dp, bottom = 2.dp),
            color = FordTheme.colors.textColor,
            style = titleMedium
        )
    }

    fun addMessageItems(
        lazyListScope: LazyListScope,
        viewModel: EvtaLiaViewModel,
        messages: List<MessageDetails>,
        messageDetailRenderer: MessageDetailRenderer
    ) {
        // A null key makes the list identify items by index; the third argument supplies each
        // item's content type.
        lazyListScope.items(
            messages.size,
            null,
            { KeyLambda.keyLambda(messages[it]) },
            {
                // render is a plain method that takes the composer and change flags as parameters,
                // so the current composer and 0 for the change flags are passed here explicitly.
                messageDetailRenderer.render(
                    messages[it],
                    ViewModelFunctionReference(viewModel, 25),
                    Modifier,
                    currentComposer,
                    0
                )
            }
        )
    }
}
