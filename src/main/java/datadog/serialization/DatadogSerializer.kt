/*
 * Turns span and log events into JSON strings after cleaning the data attached to them. Both paths
 * run attribute maps through the shared dataConstraints before copying the event model.
 * serializeSpan also turns user values into strings and wraps the span in a payload with the
 * environment. serialize also cleans ddtags through the tag transforms and keeps at most 100 of
 * them.
 */
package datadog.serialization

import app.text.DataConstraints
import app.text.DataConstraintsHolder
import app.upload.LogCategory
import app.upload.LogLevel
import app.pools.EmptyValue
import app.util.NavigationHelper
import com.datadog.android.log.model.LogEvent
import com.datadog.android.trace.model.SpanEvent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import datadog.context.DatadogContext
import java.util.Date

public class DatadogSerializer : EventSerializer<Any> {
    /**
     * Declared as the holder interface but built as DataConstraints, which serialize relies on
     * when it casts to reach tagTransforms.
     */
    val dataConstraints: DataConstraintsHolder = DataConstraints()
    fun serializeSpan(datadogContext: DatadogContext, model: SpanEvent): String {

        val resolvedMap = dataConstraints.validateAttributes(model.meta.usr.additionalProperties, "meta.usr")

        // Turns each user value into a string: null and EmptyValue.VALUE entries are removed by
        // the filter, a Date becomes epoch milliseconds (Date(1500) gives "1500"), a JsonPrimitive
        // its asString, anything else its toString.
        val updatedUsrMap = resolvedMap.mapValues {
            if (it.value == EmptyValue.VALUE || it.value == null) return@mapValues null
            if (it.value is Date) return@mapValues ((it.value as Date).time.toString())
            if ((it.value as? JsonPrimitive) != null) return@mapValues ((it.value as? JsonPrimitive)?.asString)
            it.value.toString()
        }.filter { it.value != null }

        val updatedMetricsMap = dataConstraints.validateAttributes(model.metrics.additionalProperties, "metrics")

        val modifiedModel =
            model.copy(
                meta = model.meta.copy(
                    usr = model.meta.usr.copy(
                        additionalProperties = updatedUsrMap.toMutableMap<String, Any?>()
                    )
                ),
                metrics = model.metrics.copy(
                    additionalProperties = updatedMetricsMap
                )
            )

        val modifiedSpan = modifiedModel.toJson()

        // The output holds one span in a "spans" array beside the env taken from the context.
        val jsonArray = JsonArray(1).apply {
            add(modifiedSpan)
        }

        return JsonObject().apply {
            add("spans", jsonArray)
            addProperty("env", datadogContext.env)
        }.toString()
    }

    /**
     * The model must be a LogEvent; any other type fails the cast with ClassCastException.
     */
    override fun serialize(model: Any): String {
        val logEvent = model as LogEvent
        // An empty ddtags still splits into one empty tag, which goes through the transforms like
        // any other.
        val tagsString = logEvent.ddtags.split(",")
        val constraints = dataConstraints as DataConstraints
        val tagsValidated = tagsString.mapNotNull {
            // Each transformation is applied in turn; once one yields null the tag is dropped
            var transformedTag: String? = it
            for (transform in constraints.tagTransforms) {
                transformedTag = transformedTag?.let(transform)
            }
            transformedTag.also { updatedTag ->
                if (updatedTag == null) NavigationHelper.logger.log(
                    LogLevel.ERROR,
                    LogCategory.USER,
                    "\"$it\" is an invalid tag, and was ignored.",
                    null
                )
                else if (updatedTag != it) NavigationHelper.logger.log(
                    LogLevel.WARN,
                    LogCategory.USER,
                    "tag \"$it\" was modified to \"$updatedTag\" to match our constraints.",
                    null
                )
            }
        }
        val maxTags = 100
        // With 130 surviving tags this is 30, so a warning is logged and take keeps the first 100.
        val numberTagsTooMany = tagsValidated.size - maxTags
        if (numberTagsTooMany > 0 ) NavigationHelper.logger.log(
            LogLevel.WARN,
            LogCategory.USER,
            "too many tags were added, $numberTagsTooMany had to be discarded.",
            null
        )
        val validTagsString = tagsValidated.take(maxTags).joinToString(",")

        // Extra properties lose blank keys after validation; usr is only rebuilt when present, and
        // ddtags is replaced in a second copy.
        return logEvent.copy(
            additionalProperties = dataConstraints.validateAttributes(logEvent.additionalProperties).filter { it.key.isNotBlank() }.toMutableMap(),
            usr = logEvent.usr?.let { usr ->
                usr.copy(additionalProperties = dataConstraints.validateAttributes(usr.additionalProperties, "usr", "user extra information"))
            }
        ).copy(
            ddtags = validTagsString
        ).toJson().toString()
    }
}
