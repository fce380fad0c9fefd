package com.melbevan.weldevex.feature.message.centre.model

import com.melbevan.map.model.Coordinates
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * State of a message shown with the vehicle's position on a map.
 */
data class MessageDetailsMapUiState(
    val messageId: Long,
    val messageTitle: String,
    val messageDescription: String,
    val messageTimestamp: String,
    val vin: String,
    val vehicleName: String,
    val address: String,
    val coordinates: Coordinates,
    val movementStatus: MovementStatus,
    val isCoordinatesValid: Boolean,
    val isLiveMapButtonEnabled: Boolean,
    val isRead: Boolean,
) {
    companion object {
        fun initial(id: Long? = null): MessageDetailsMapUiState =
            MessageDetailsMapUiState(
                messageId = id ?: 0L,
                messageTitle = "",
                messageDescription = "",
                messageTimestamp = "",
                vin = "",
                vehicleName = "",
                address = "",
                coordinates = Coordinates.EMPTY,
                movementStatus = MovementStatus.UNKNOWN,
                isCoordinatesValid = false,
                isLiveMapButtonEnabled = false,
                isRead = false,
            )
    }
}
