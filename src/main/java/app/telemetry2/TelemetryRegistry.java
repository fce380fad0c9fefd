/*
 * Process-wide telemetry state: a flag that starts off, a concurrent handler map, and a reporter
 * that starts as a no-op recorder.
 */
package app.telemetry2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TelemetryRegistry {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final ConcurrentHashMap handlers = new ConcurrentHashMap<>();
    public static TelemetrySink reporter = new NoOpTelemetryRecorder();
}
