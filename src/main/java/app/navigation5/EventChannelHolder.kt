/*
 * Gives AppNavigator an unbounded NavCommand channel; with no capacity limit, sends never wait for
 * space.
 */
package app.navigation5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class EventChannelHolder: AppNavigator {
    override val channel = Channel<NavCommand>(
        capacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
}
