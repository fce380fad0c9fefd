package app.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.data.NdkCrashLog
import app.ui.components.AssistChipWithBorder
import app.ui.components.TagData
import com.google.gson.JsonParser

/**
 * Loading skeletons under the name the list screens call them by.
 */
object ImageKt2 {
    /** A loading skeleton, as [Placeholder]. */
    @Composable
    fun SkeletonBox(modifier: Modifier, shape: Shape) = Placeholder(modifier, shape)

    /** A tag in the theme's colours: the plain chip, as [ChipTag]. */
    @Composable
    fun PrimaryTagContent(tagData: TagData) = ChipTag(tagData)

    /** A tag in the theme's colours: the outlined chip. */
    @Composable
    fun SecondaryTagContent(tagData: TagData) = with(tagData) {
        AssistChipWithBorder(modifier, chipText, chipIcon, enabled = enabled, onClick = onClick)
    }

    /** The native crash stored as JSON in [input]. */
    fun parse(input: String): NdkCrashLog {
        val json = JsonParser.parseString(input).asJsonObject
        return NdkCrashLog(
            signal = json.get("signal").asInt,
            timestamp = json.get("timestamp").asLong,
            signalName = json.get("signal_name").asString,
            message = json.get("message").asString,
            stacktrace = json.get("stacktrace").asString
        )
    }
}
