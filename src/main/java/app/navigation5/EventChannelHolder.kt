package app.navigation5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class EventChannelHolder: CategoryEffectLambda {
    /**
     * Capacity is unlimited, so sending never suspends for lack of room.
     */
    val channel = Channel<NavCommand>(
        capacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
}
