/*
 * Immutable UI state for a single message's details, with a factory for a placeholder state used
 * before real data is filled in.
 */
package com.melbevan.weldevex.feature.message.centre.model

import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType

/**
 * Only enableMsgDetailsForwardNav has a default, so every other property must be passed
 * explicitly, as initial does.
 */
data class MessageDetailsUiState(
    val messageTitle: String,
    val messageId: Long,
    val messageDescription: String,
    val vehicleList: List<String>,
    val messageTimestamp: String,
    val vehicle: EvtaLiaVehicle,
    val displayType: MessageType,
    val listLabelDescription: String,
    val shouldDisplayListLabel: Boolean,
    val enableMsgDetailsForwardNav: Boolean = false,
    val isRead: Boolean
) {
    companion object {
        /**
         * A null id becomes 0L, the type starts as UNKNOWN_MESSAGE_TYPE, the list label is hidden,
         * the message is unread and forward navigation stays off.
         */
        fun initial(id: Long? = null): MessageDetailsUiState =
            MessageDetailsUiState(
                messageId = id ?: 0L,
                messageTitle = "",
                messageDescription = "",
                vehicleList = emptyList(),
                messageTimestamp = "",
                vehicle = EvtaLiaVehicle("", "", ""),
                displayType = MessageType.UNKNOWN_MESSAGE_TYPE,
                listLabelDescription = "",
                shouldDisplayListLabel = false,
                isRead = false
            )
    }
}
