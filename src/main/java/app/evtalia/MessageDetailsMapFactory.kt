/*
 * Holds the collaborators for the message map details screen and builds its loading state from a
 * message id.
 */
package app.evtalia

import app.analytics.identity.FleetDataCoordinator
import app.config4.ConfigProvider
import app.notify.RumEventMapper
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import messages.MessageArgsMapper

class MessageDetailsMapFactory(
    val mapper: FleetDataCoordinator,
    private val argsMapper: MessageArgsMapper,
    private val configProvider: ConfigProvider,
    private val coordinatesValidator: RumEventMapper
) {
    /**
     * The id may be null. It goes straight to MessageDetailsMapUiState.initial, and the result is
     * wrapped in UiState.Loading.
     */
    fun loadingState(messageId: Long?): UiState.Loading<MessageDetailsMapUiState, ErrorState> {
        return UiState.Loading(
            data = MessageDetailsMapUiState.initial(messageId)
        )
    }
}
