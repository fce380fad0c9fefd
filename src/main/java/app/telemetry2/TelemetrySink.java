package app.telemetry2;

import app.sync.ErrorType;
import java.util.Map;

/**
 * Each method also takes a Map of extra attributes that travel with the event.
 */
public interface TelemetrySink {
    void logMessage(String source, String content, String contentType, Map attributes
    );

    void setGlobalTags(Map globalTags);

    void logError(String message, String fingerprint, Throwable dataManager, Map attributes
    );

    /**
     * Argument order is String, Integer, Long, ResourceType, Map; callers must follow the types,
     * not the parameter names.
     */
    void logResource(String eventType, Integer eventName, Long entityId, ResourceType durationMs, Map attributes);
    void logInfo(Object event, Map payload);
    void logInteraction(InteractionType interaction, Map attributes);
    void logMetric(Object dataManager, String correlationId, Map entityId);
    void logInteractionTarget(InteractionType value, String details, Map entityId);
    void logPerformance(ErrorType type, Map entityId);
}
