/*
 * Wraps an e value as an Amplitude BaseEvent, keeping it in a final field.
 */
package analytics;

import J.e;
import com.amplitude.core.events.BaseEvent;

public final class TrackingEvent extends BaseEvent {
    public final e event;

    public TrackingEvent(e event) {
        this.event = event;
    }
}
