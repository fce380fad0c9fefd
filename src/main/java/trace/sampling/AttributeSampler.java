/*
 * Rejects an event when the string form of any configured attribute's value fully matches that
 * attribute's regex, and accepts the event otherwise.
 */
package trace.sampling;

import app.pool.TracedEventModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Sampler that excludes events based on attribute values.
 * Events matching specified attribute patterns are not sampled.
 * Kind 0 describes itself as the "AllSampler".
 */
public final class AttributeSampler implements Sampler {
    public final int kind;
    public final HashMap<String, Pattern> attributePatterns;

    public AttributeSampler(int kind) {
        this.kind = kind;
        // The map starts empty, so until patterns are added every event is sampled.
        this.attributePatterns = new HashMap<>();
    }

    @Override
    public boolean shouldSample(TracedEventModel ev) {

        for (Map.Entry<String, Pattern> entry : attributePatterns.entrySet()) {
            Object val = ev.attributes().get(entry.getKey());
            // Absent or null attribute values are skipped, so a pattern never rejects an event
            // that lacks its key.
            if (val != null) {
                String valStr = String.valueOf(val);
                // matches() needs the whole string to match: the pattern "1" rejects the value 1
                // but not the value 12.
                if (entry.getValue().matcher(valStr).matches()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description, and every other kind falls back to
        // Object.toString.
        switch (kind) {
            case 0:
                return "AllSampler { sample=true }";
            default:
                return super.toString();
        }
    }
}
