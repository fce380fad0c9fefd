/*
 * Receiver for telemetry events of several kinds, most calls carrying their own attribute map.
 * TelemetryRegistry holds the active sink as reporter, and that reporter starts as a no-op
 * recorder.
 */
package app.telemetry2;

import app.sync.ErrorType;
import java.util.Map;

public interface TelemetrySink {
    void logMessage(String source, String content, String contentType, Map<String, Object> attributes
    );

    void setGlobalTags(Map<String, Object> globalTags);

    void logError(String message, String fingerprint, Throwable dataManager, Map<String, Object> attributes
    );

    /**
     * Go by the types, not the names: the second argument is an Integer, the third a Long and the
     * fourth a ResourceType.
     */
    void logResource(String eventType, Integer eventName, Long entityId, ResourceType durationMs, Map<String, Object> attributes);
    void logInfo(Object event, Map<String, Object> payload);
    void logInteraction(InteractionType interaction, Map<String, Object> attributes);
    void logMetric(Object dataManager, String correlationId, Map<? extends String, ?> entityId);
    void logInteractionTarget(InteractionType value, String details, Map<String, Object> entityId);
    void logPerformance(ErrorType type, Map<String, Object> entityId);
}
