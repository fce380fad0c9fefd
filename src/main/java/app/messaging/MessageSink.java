/*
 * Receives batches of messages through deliver and can be closed.
 */
package app.messaging;

import java.io.Closeable;
import java.util.ArrayList;

public interface MessageSink extends Closeable {
    void deliver(ArrayList messages);
}
