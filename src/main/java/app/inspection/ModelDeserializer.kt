/*
 * Turns a serialized JSON string back into one of three models, chosen by kind. Kind 0 hands the
 * parsed JSON object to com.bumptech.glide.d.l and uses NetworkInfo in its error texts. Kind 1
 * parses UserInfo through PrivacySettingsParser. Any other kind parses NDK crash info through
 * ImageKt2. In each branch, parse failures are logged as errors to the maintainer and telemetry
 * targets and give null instead of throwing. Which other exception types escape differs by branch.
 */
package app.inspection

import app.database.TaskHost
import app.prefs.PrivacySettingsParser
import app.reflect.ImageKt2
import app.serialization.Deserializer
import app.upload.LogCategory
import app.upload.LogLevel
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.util.Locale

class ModelDeserializer internal constructor(
    private val internalLogger: TaskHost,
    private val kind: Int
) : Deserializer {
    /**
     * The input must be a String, because any other type fails the cast with ClassCastException
     * before a branch runs.
     */
    override fun deserialize(model: Any): Any? {
        val s = model as String
        return when (kind) {
            0 -> {
                // When the JSON is valid but not an object, asJsonObject throws
                // IllegalStateException, and that is wrapped as a JsonParseException. The outer
                // catch then logs it in the same way as malformed JSON, since Gson's
                // JsonSyntaxException is also a JsonParseException. For example, the input "[1]"
                // is logged and yields null. Other exception types escape.
                try {
                    try {
                        com.bumptech.glide.d.l(JsonParser.parseString(s).asJsonObject)
                    } catch (ex: IllegalStateException) {
                        throw JsonParseException("Unable to parse json into type NetworkInfo", ex)
                    }
                } catch (ex: JsonParseException) {
                    // The log message embeds the whole serialized input, so its content is sent to
                    // the telemetry target too.
                    internalLogger.logToTargets(
                        level = LogLevel.ERROR,
                        targets = listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        messageString = String.format(
                            Locale.US,
                            "Error while trying to deserialize the serialized NetworkInfo: %s",
                            s
                        ),
                        throwable = ex
                    )
                    null
                }
            }

            1 -> {
                // runCatching traps every Throwable, so getOrElse rethrows anything that is not a
                // JsonParseException. This keeps only parse failures turning into null, as in
                // branch 0.
                runCatching {
                    try {
                        PrivacySettingsParser.parse(JsonParser.parseString(s).asJsonObject)
                    } catch (ex: IllegalStateException) {
                        throw JsonParseException("Unable to parse json into type UserInfo", ex)
                    }
                }.getOrElse { ex ->
                    if (ex is JsonParseException) {
                        internalLogger.logToTargets(
                            level = LogLevel.ERROR,
                            targets = listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                            messageString = String.format(
                                Locale.US,
                                "Error while trying to deserialize the serialized UserInfo: %s",
                                s
                            ),
                            throwable = ex
                        )
                        null
                    } else {
                        throw ex
                    }
                }
            }

            else -> {
                // This return exits deserialize directly. JsonParseException and
                // IllegalStateException from ImageKt2.parse are logged the same way and give null,
                // while other exceptions propagate.
                return try {
                    ImageKt2.parse(input = s)
                } catch (ex: JsonParseException) {
                    internalLogger.logToTargets(
                        level = LogLevel.ERROR,
                        targets = listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        messageString = String.format(
                            Locale.US,
                            "Error while trying to deserialize the serialized NDK Crash info: %s",
                            s
                        ),
                        throwable = ex
                    )
                    null
                } catch (ex2: IllegalStateException) {
                    internalLogger.logToTargets(
                        level = LogLevel.ERROR,
                        targets = listOf(LogCategory.MAINTAINER, LogCategory.TELEMETRY),
                        messageString = String.format(
                            Locale.US,
                            "Error while trying to deserialize the serialized NDK Crash info: %s",
                            s
                        ),
                        throwable = ex2
                    )
                    null
                }
            }
        }
    }
}
