package io.listener;

import app.messaging.MessageSink;

import java.util.ArrayList;

/**
 * A [MessageSink] that does not do anything when messages are delivered.
 */
public final class NoOpListSink implements MessageSink {

    /**
     * Nothing is held open, so closing does nothing and may be repeated.
     */
    @Override
    public final void close() {
        // No-op
    }

    /**
     * Do nothing when messages are delivered.
     */
    @Override
    public final void deliver(ArrayList messages) {
        // No-op
    }
}
