package app.text

import app.battery.status.SwitchLambda
import com.datadog.android.api.InternalLogger
import com.datadog.android.core.constraints.DatadogDataConstraints

/**
 * Constraints on the data sent with logs and spans. Attributes go through the monitoring library's
 * own checks; a tag is normalized step by step by [tagTransforms], and a tag whose key (the text
 * before its first colon) is one of [allowedPrefixes] is dropped.
 */
class DataConstraints : DataConstraintsHolder by DatadogDataConstraints(InternalLogger.UNBOUND) {

    /** Applied in order; a step yielding null drops the tag. */
    val tagTransforms: List<(String) -> String?> = listOf(
        KeyNormalizer.LOWER_CASE,
        KeyNormalizer.LETTER_START,
        KeyNormalizer.SANITIZE,
        KeyNormalizer.TRIM_COLON,
        KeyNormalizer.TRUNCATE,
        { tag -> SwitchLambda(this, 6).invoke(tag) as String? }
    )

    companion object {
        /** The tag keys the log intake sets by itself. */
        val allowedPrefixes: Set<String> = setOf("host", "device", "source", "service")
    }
}
